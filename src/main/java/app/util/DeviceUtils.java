/*
 * Reads telephony and network state: the SIM operator code mapped to a short label, whether a
 * network is up, whether a permission is granted, and three phone identifiers. Identifier reads
 * fall back to an empty string on any failure, and carrier lookups fall back to Unknown_Operator,
 * so callers always get a string back.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

/**
 * The SIM's carrier and identifiers for the one-key login, and the main-thread poster its result
 * tasks go through (they call UI listeners).
 */
public final class DeviceUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runInBackground(Runnable task) {
        MAIN.post(task);
    }

    /**
     * "CMCC", "CUCC", "CTCC" from the SIM's operator code, else "Unknown_Operator".
     */
    public static String getCarrier(Context context) {
        // A null context or a missing telephony service leads to Unknown_Operator instead of an
        // exception.
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "Unknown_Operator";
        }
        // Exact string match on the operator code: 46001 gives CUCC, while an empty code or any
        // unlisted one falls to the default.
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "Unknown_Operator";
        }
    }

    public static boolean isCarrierSupported(Context context) {
        // True for the three labels only, so an unlisted operator or a missing telephony service
        // counts as unsupported.
        return !"Unknown_Operator".equals(getCarrier(context));
    }

    public static boolean isAvailable(Context context) {
        // context must not be null here; with no active network, getActiveNetworkInfo gives null
        // and the result is false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static boolean hasPermission(Context context, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return context.checkSelfPermission(permission) == 0;
    }

    public static int getSlotIndex(Context context) {
        return 0;
    }

    public static String getImeiLegacy(Context context, int slot) {
        return phoneId(context, 0);
    }

    public static String getSubscriberId(Context context) {
        return phoneId(context, 1);
    }

    public static String getSimSerial(Context context) {
        return phoneId(context, 2);
    }

    /**
     * Device id, subscriber id or SIM serial; "" without READ_PHONE_STATE.
     */
    @SuppressWarnings("deprecation")
    private static String phoneId(Context context, int which) {
        try {
            if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // which 0 reads the device id, 1 the subscriber id, and any other value the SIM
            // serial.
            String id = which == 0 ? tm.getDeviceId() : which == 1 ? tm.getSubscriberId() : tm.getSimSerialNumber();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
