/*
 * Reads and writes preference values encrypted with CipherHelper's key: writeSecurePref encrypts
 * one value and saves it under a key in a named preferences file, and readSecurePref loads that
 * string and decrypts it. Both methods are synchronized on the class and swallow any thrown error,
 * returning null or storing nothing.
 */
package app.security.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.sdk.app.PayResultActivity;

import java.util.HashMap;

import app.pay.sdk.core.security.crypto.cipher.CipherHelper;

public class SecurePrefs {
	/**
	 * Never throws. Returns null for a null context, when name, key or the stored value fails the
	 * PayUtils.isBlank check, or when reading or decrypting throws.
	 */
	public static synchronized String readSecurePref(Context context,String name,String key){
		if(context == null || PayResultActivity.PayUtils.isBlank(name) || PayResultActivity.PayUtils.isBlank(key)){
			return null;
		}
		try{
			// Mode 0 is Context.MODE_PRIVATE.
			SharedPreferences prefs = context.getSharedPreferences(name,0);
			// A missing key reads as the default, which goes through the same isBlank check as a
			// stored value.
			String value = prefs.getString(key,"");
			return PayResultActivity.PayUtils.isBlank(value) ? null : CipherHelper.decrypt(CipherHelper.getKey(),value);
		}catch(Throwable unused){
			return null;
		}
	}
	public static synchronized void writeSecurePref(Context context,String name,String key,String value){
		// Only name, key and context are checked; value goes to encrypt as given.
		if(!PayResultActivity.PayUtils.isBlank(name) && !PayResultActivity.PayUtils.isBlank(key) && context != null){
			try{
				String v = CipherHelper.encrypt(CipherHelper.getKey(),value);
				HashMap<String,String> m = new HashMap<>();
				m.put(key,v);
				PayResultActivity.PayUtils.saveMapToPrefs(context,name,m);
			}catch(Throwable unused){
			}
		}
	}
}
