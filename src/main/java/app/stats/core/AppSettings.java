/*
 * Static helpers shared by the tracking and one-key login code: reads and writes of the shared
 * settings file, JSON result texts, reflective class lookups, and the MD5 and AES steps the
 * one-key token uses. It also holds the one-key flow's shared state, a timeout timer and the time
 * its page was last asked for. startAuth sets the aggregator page's button and cancel hooks before
 * launching that page. Every settings helper calls SharedPrefsStore.getInstance(context) before
 * touching the static preferences or editor, so a new helper must keep that order.
 */
package app.stats.core;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Timer;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.EditorApplier;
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
            // A JSONException from put yields an empty text rather than an exception.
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
        // Names that cannot be loaded are skipped; an empty list answers false, and so does a null
        // obj, since Class.isInstance(null) is false.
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
            // Catching Throwable also skips names whose loading fails with a linkage error, not
            // just ClassNotFoundException; Class.forName also initialises the class it loads.
            try {
                return Class.forName(name);
            } catch (Throwable t) {
                // try the next name
            }
        }
        return null;
    }

    /**
     * The one-key login's phone-info timeout (flush cancels it) and when its page was last asked
     * for.
     */
    public static Timer timer;
    public static long lastAuthPageTime;

    /**
     * Timer.cancel discards tasks that have not run yet, and nulling the field makes a second call
     * do nothing.
     */
    public static void flush() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPrefsStore.getInstance(context);
        return SharedPrefsStore.preferences.getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPrefsStore.getInstance(context);
        return SharedPrefsStore.preferences.getLong(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        SharedPrefsStore.getInstance(context);
        // Each put is handed straight to EditorApplier, one key per write.
        EditorApplier.applyEditor(SharedPrefsStore.editor.putString(key, value));
    }

    public static void putLong(Context context, String key, long value) {
        SharedPrefsStore.getInstance(context);
        EditorApplier.applyEditor(SharedPrefsStore.editor.putLong(key, value));
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPrefsStore.getInstance(context);
        EditorApplier.applyEditor(SharedPrefsStore.editor.putBoolean(key, value));
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * The carrier SDK's own description of its answer.
     */
    public static String getErrorMessage(JSONObject json) {
        // resultDesc wins when present; otherwise resultMsg is used, and an empty string when
        // neither key exists.
        return json.optString("resultDesc", json.optString("resultMsg"));
    }

    /**
     * MD5 of s as 32 hex digits: the one-key token's key (first 16) and IV (rest) come from it.
     */
    public static String digest(String s) {
        try {
            // BigInteger(1, d) reads the bytes as unsigned, and %032x keeps leading zeros, so the
            // text is always 32 digits; String.valueOf turns a null s into the text "null" instead
            // of failing.
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (Exception e) {
            // Any failure answers an empty string instead of throwing.
            return "";
        }
    }

    /**
     * AES/CBC/PKCS5 of data with the key and IV text (16 bytes each).
     */
    public static byte[] encrypt(byte[] data, String key, String iv) throws Exception {
        // The IV must encode to exactly 16 bytes and the key to a valid AES length (16, 24 or 32
        // bytes); otherwise init throws, and the exception reaches the caller.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        return cipher.doFinal(data);
    }

    /**
     * Opens the aggregator's one-key page for a China Unicom / Telecom number from the pre-login
     * cache: pressing its button seals the access code into a token (PreLoginManager), leaving it
     * fails the login with 1011.
     */
    public static void startAuth(Context context, final String carrier, final String accessCode, String number,
            final String gwAuth, boolean isAuthViewDisplayed, final long funcStartTime, final long flowStartTime,
            final long sdkStartTime) {
        // The hooks are static fields on the page class, so each call replaces the previous call's
        // hooks; they are set before the page starts so that its buttons find them.
        com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity.onLogin = () -> {
            // The button starts the login flow, as on the China Mobile page.
            new app.login.carrier.LogBtnClickListener(null).onLoginClickStart(context, null);
            app.login.carrier.PreLoginManager.getInstance().report(carrier, accessCode, gwAuth, isAuthViewDisplayed,
                    flowStartTime, sdkStartTime);
        };
        // Reports failure code 1011 with the same text for message and detail, passing the three
        // start times along unchanged.
        com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity.onCancel = () -> app.login.carrier.OneKeyLoginManager.getInstance()
                .reportFailure(1011, carrier, format(1011, "用户取消登录", "用户取消登录"), 4, "1011", "用户取消登录",
                        funcStartTime, flowStartTime, sdkStartTime);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start the
        // page; the number travels to it in EXTRA_NUMBER.
        context.startActivity(new android.content.Intent(context, com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity.class)
                .putExtra(com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity.EXTRA_NUMBER, number)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
