/*
 * A lazy singleton whose listener turns each signal change into a message for handler, which
 * writes the level back here. level is volatile so other threads read the latest value, and it
 * stays -1 until the first report.
 */
package app.auth.sdk.carrier;

import android.content.Context;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Follows the mobile signal on its own thread (AuthManager.init starts it); level is the last
 * signal level seen.
 */
public final class PhoneStateMonitor {
    public static volatile PhoneStateMonitor instance;
    public Context context;
    public TelephonyManager telephonyManager;
    public HandlerThread handlerThread;
    public PhoneStateHandler handler;
    public volatile int level = -1;
    public final PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            PhoneStateHandler h = handler;
            // A change that arrives before handler is set is dropped, and level stays as it was.
            if (h != null) {
                h.obtainMessage(0, signalStrength.getLevel(), 0).sendToTarget();
            }
        }
    };

    public static PhoneStateMonitor getInstance() {
        if (instance == null) {
            synchronized (PhoneStateMonitor.class) {
                if (instance == null) {
                    instance = new PhoneStateMonitor();
                }
            }
        }
        return instance;
    }
}
