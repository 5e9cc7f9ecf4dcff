package app.stats.core;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.SharedPrefsStore;

public class AppSettings {

    /**
     * Reads key from the shared settings file (SharedPrefsStore), or defValue when absent.
     */
    public static String getString(Context context, String key, String defValue) {
        SharedPrefsStore.getInstance(context);
        return SharedPrefsStore.preferences.getString(key, defValue);
    }

    /**
     * Builds a result text, e.g. 1023, "超时", "超时" gives {"code":1023,"message":"超时","detail":"超时"}.
     */
    public static String format(int code, String message, String detail) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("message", message);
            json.put("detail", detail);
            return json.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * The activity's title, or null when it has none.
     */
    public static String getPageTitle(Activity activity) {
        CharSequence title = activity.getTitle();
        return title != null ? title.toString() : null;
    }

    /**
     * True when obj is an instance of any of the named classes that can be loaded.
     */
    public static boolean isInstanceOf(Object obj, String... classNames) {
        for (String name : classNames) {
            Class<?> cls = findClass(name);
            if (cls != null && cls.isInstance(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first of the named classes that can be loaded, or null when none can.
     */
    public static Class<?> findClass(String... classNames) {
        for (String name : classNames) {
            try {
                return Class.forName(name);
            } catch (Throwable t) {
                // try the next name
            }
        }
        return null;
    }
}
