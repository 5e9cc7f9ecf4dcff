/*
 * Encrypts or decrypts bytes with DESede in CBC mode with PKCS5 padding. The key comes from the
 * key string's bytes in the platform default charset, and the IV comes from
 * PayResultActivity.PayUtils.generateIv.
 */
package util.crypto;

import com.alipay.sdk.app.PayResultActivity;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {
    public static byte[] encrypt(String keyString, byte[] data, String ivSource) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes(), "DESede");
            Cipher desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and the same key string and ivSource must be given to
            // decrypt.
            desCipher.init(1, key, new IvParameterSpec(PayResultActivity.PayUtils.generateIv(desCipher, ivSource)));
            return desCipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] decrypt(String keyString, byte[] data, String ivSource) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyString.getBytes(), "DESede");
            Cipher desCipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; wrong key, IV or padding ends in null.
            desCipher.init(2, key, new IvParameterSpec(PayResultActivity.PayUtils.generateIv(desCipher, ivSource)));
            return desCipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
