// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its API-use reporter with: each report goes to the log.
package u2161.u182e.u18d8.u18d8;

import android.content.Context;
import android.util.Log;

import com.tencent.connect.auth.QQToken;

/**
 * Only writes a debug log line; the context argument is unused.
 */
public final class u18d8 {
    private u18d8() {
    }

    public static void ᣘ(Context context, QQToken token, String kind, String api) {
        Log.d("openSDK_LOG.Report", kind + " " + api + " appId=" + token.Ⅱ);
    }
}
