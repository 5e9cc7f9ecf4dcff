/*
 * Recovers text stored under two layers of Base64, with extra characters mixed into the outer
 * decoded layer. Both unscramble methods decode once, delete one character per salt character at
 * evenly spaced positions, then decode the rest again through base64Decode. Only the salt's length
 * matters. Any exception in the chain, including an out-of-range deletion, turns into an empty
 * string.
 */
package app.activity.bridge;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class StringDecoder {
    // Decodes the input, removes one character per salt character at evenly spaced
    // positions and decodes the remainder again; returns "" on any failure.
    public static final String unscrambleWithSalt(String str, String salt) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        Intrinsics.checkParameterIsNotNull(salt, "salt");
        try {
            String decoded = base64Decode(str);
            StringBuilder builder = new StringBuilder(decoded);
            // Spacing between removed characters; e.g. 30 decoded characters and a 5-character
            // salt give ceil(25 / 5) = 5.
            int step = (int) Math.ceil((((double) builder.length()) - salt.length()) / salt.length());
            int saltLength = salt.length();
            for (int i = 0; i < saltLength; i++) {
                // Subtracting i offsets the left shift caused by earlier deletions: with step 5
                // the indices 0, 4, 8, 12, 16 remove the characters originally at 0, 5, 10, 15 and
                // 20. An index past the end throws and yields an empty result.
                builder.deleteCharAt((step * i) - i);
            }
            String result = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
            return base64Decode(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    // Same scheme as unscrambleWithSalt, using a built-in salt.
    public static final String unscramble(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        try {
            String decoded = base64Decode(str);
            StringBuilder builder = new StringBuilder(decoded);
            // 66 takes the place of salt.length(), while the deletion count below comes from the
            // literal's length.
            int step = (int) Math.ceil((((double) builder.length()) - 66) / ((double) 66));
            int saltLength = "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS".length();
            for (int i = 0; i < saltLength; i++) {
                builder.deleteCharAt((step * i) - i);
            }
            String result = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
            return base64Decode(result);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses flag 0, Android's DEFAULT Base64 mode, and UTF-8 both ways. Malformed input throws
     * inside Base64.decode and comes back as an empty string, the same as valid input that decodes
     * to nothing.
     */
    public static final String base64Decode(String str) {
        Intrinsics.checkParameterIsNotNull(str, "str");
        try {
            Charset charSet = StandardCharsets.UTF_8;
            Intrinsics.checkExpressionValueIsNotNull(charSet, "StandardCharsets.UTF_8");
            byte[] bytes = str.getBytes(charSet);
            Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
            byte[] decode = Base64.decode(bytes, 0);
            Intrinsics.checkExpressionValueIsNotNull(decode, "Base64.decode(\n         …ULT\n                    )");
            return new String(decode, Charsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
