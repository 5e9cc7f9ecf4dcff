// Stand-in for the payment SDK's internals (not served by any registry): string encryption for
// stored values. It uses the app's own pieces: the package key (PayUtils.getPackageKey),
// util.crypto.TripleDesCipher and util.crypto.Base64Codec.
package app.pay.sdk.core.security.crypto.cipher;

import com.alipay.sdk.app.PayResultActivity;

import java.nio.charset.StandardCharsets;

import util.crypto.Base64Codec;
import util.crypto.TripleDesCipher;

public final class CipherHelper {

    public static String getKey() {
        return PayResultActivity.PayUtils.getPackageKey();
    }

    public static String encrypt(String key, String value) {
        return Base64Codec.encode(TripleDesCipher.encrypt(key, value.getBytes(StandardCharsets.UTF_8), value));
    }

    public static String decrypt(String key, String value) {
        return new String(TripleDesCipher.decrypt(key, Base64Codec.decode(value), value), StandardCharsets.UTF_8);
    }
}
