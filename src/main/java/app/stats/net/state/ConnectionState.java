/*
 * Tracks the device's network type in static fields. refresh stores an application context, and
 * update reads the active network through the given or stored context and writes the result into
 * type. Callers read type directly; it keeps its last value, initially 0, until update runs with a
 * usable context.
 */
package app.stats.net.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The current network type: 0 none or unknown, 1 2G, 2 3G, 3 4G or newer, 4 wifi or another
 * non-mobile network.
 */
public final class ConnectionState {

    public static int type;
    public static Context context;

    /**
     * Remembers the application context to read the network through; a null context keeps the
     * one already remembered.
     */
    public static void refresh(Context ctx) {
        if (ctx != null) {
            // The application context is stored rather than ctx itself, so an activity passed in
            // is not held past its lifetime.
            context = ctx.getApplicationContext();
        }
    }

    /**
     * Reads the active network through ctx, or the remembered context, into type.
     */
    public static void update(Context ctx) {
        Context c = ctx != null ? ctx : context;
        // With neither context available, type keeps its previous value.
        if (c == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A network that exists but is not connected counts as none (0).
        if (info == null || !info.isConnected()) {
            type = 0;
        } else if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            type = 4;
        } else {
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    type = 1;
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    type = 2;
                    break;
                // Unlisted subtypes fall here, so LTE, NR and NETWORK_TYPE_UNKNOWN alike read as
                // 3.
                default:
                    type = 3;
                    break;
            }
        }
    }
}
