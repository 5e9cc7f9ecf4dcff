// Stand-in for the social login SDK's byte helper (not served by any registry): UTF-8 bytes of a
// string.
package app.platform.util.encoding;

import java.nio.charset.StandardCharsets;

public final class ByteEncoder {

    public static byte[] encode(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
