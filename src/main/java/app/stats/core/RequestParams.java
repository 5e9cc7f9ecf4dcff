/*
 * Holds fixed request parameter-name lists and builds a JSON object describing the app and the OS.
 */
package app.stats.core;

import android.os.Build;

import org.json.JSONObject;

public class RequestParams {

    public static final String[] HTTP_METHODS = {"GET", "POST"};

    public static final String[] COMMON_PARAMS = {
            "aid", "app_version",
            "tt_data", "device_id"
    };

    public static final String[] SIGN_PARAMS = {
            "aid", "version_code", "ab_version", "iid", "device_platform"
    };

    public static final String[] TT_PARAMS = {"tt_data", "device_platform"};

    // 获取应用信息
    public static JSONObject buildAppInfo(String aid, String versionName) {
        try {
            JSONObject app = new JSONObject();
            app.put("aid", aid);
            app.put("os", "Android");
            // The SDK level is stored as a string, not a number.
            app.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            app.put("sdk_version", "6.7.0");

            // version name
            app.put("app_version", versionName);

            return app;
        } catch (Throwable e) {
            // Any exception from put is rethrown unchanged and unchecked, so the method need not
            // declare JSONException.
            throw sneakyThrow(e);
        }

    }

    // rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable
        // propagates. The RuntimeException return type is never produced; it only lets callers
        // write throw.
        throw (T) thrown;
    }

}
