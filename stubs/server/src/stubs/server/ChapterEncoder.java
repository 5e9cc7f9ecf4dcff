/*
 * Stands in for the app's own backend (which can't be had): puts chapter JSON into the wire form
 * that the app's StringDecoder.unscramble reads for "v/comic/chapter_list" and
 * "v/comic/chapter_detail". Encoding only; the app does the reading.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class ChapterEncoder {
    /** The app removes this many padding characters (the length of its built-in salt). */
    private static final int PADDING = 66;

    private ChapterEncoder() {
    }

    /**
     * Base64 of the text, with one padding character at each index 0, step, 2*step, ... (66 in
     * all, step = ceil(inner length / 66)), then Base64 of that again.
     */
    public static String encode(String json) {
        String inner = b64(json);
        int step = Math.max(1, (inner.length() + PADDING - 1) / PADDING);
        StringBuilder padded = new StringBuilder(inner.length() + PADDING);
        int next = 0;
        for (int i = 0; i < inner.length() + PADDING; i++) {
            if (i % step == 0 && i / step < PADDING) {
                padded.append('x');
            } else {
                padded.append(inner.charAt(next++));
            }
        }
        return b64(padded.toString());
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
