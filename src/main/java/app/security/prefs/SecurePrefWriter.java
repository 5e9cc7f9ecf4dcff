/*
 * Encrypts a value with CipherHelper's key and stores it under the given key in the named
 * preferences file through PayUtils.saveMapToPrefs. A null context or blank name or key stores
 * nothing, and any thrown error is swallowed.
 */
package app.security.prefs;

import android.content.Context;

import com.alipay.sdk.app.PayResultActivity;

import java.util.HashMap;

import app.pay.sdk.core.security.crypto.cipher.CipherHelper;

public final class SecurePrefWriter {
	/**
	 * Static synchronized, so concurrent calls run one at a time.
	 */
	public static synchronized void saveSecurePref(Context context,String name,String key,String value){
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
