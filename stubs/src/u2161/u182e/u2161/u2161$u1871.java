// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its share reporter with: each report goes to the log.
package u2161.u182e.u2161;

import android.util.Log;

/**
 * Singleton whose report methods write only a few of their arguments to the log.
 */
public final class u2161$u1871 {
    private static final u2161$u1871 INSTANCE = new u2161$u1871();

    public static u2161$u1871 ᣘ() {
        return INSTANCE;
    }

    public void Ⅱ(int result, String type, String code, String appId, String kind, long time, int a, int b, String msg) {
        Log.d("openSDK_LOG.Report", type + " result=" + result + " appId=" + appId + " " + msg);
    }

    public void ᦏ(String openId, String appId, String action, String a, String b, String result, String type,
            String c, String d, String e) {
        Log.d("openSDK_LOG.Report", action + " result=" + result + " appId=" + appId + " type=" + type);
    }
}
