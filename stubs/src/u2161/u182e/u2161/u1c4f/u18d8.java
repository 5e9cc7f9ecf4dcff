// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its log with: five levels onto android.util.Log.
package u2161.u182e.u2161.u1c4f;

import android.util.Log;

/**
 * Each method passes the tag and message straight to the matching Log level.
 */
public final class u18d8 {
    private u18d8() {
    }

    public static void ᡱ(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void ᡄ(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void ᝋ(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void Ỿ(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void ᱏ(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
