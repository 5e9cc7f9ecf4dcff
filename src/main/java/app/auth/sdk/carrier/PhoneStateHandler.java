/*
 * Runs on the looper it is given, so each level is written on that thread. The level arrives in
 * the message's arg1 and overwrites the previous one.
 */
package app.auth.sdk.carrier;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Records each signal level PhoneStateMonitor reports, on the monitor's thread.
 */
public final class PhoneStateHandler extends Handler {
    public final PhoneStateMonitor monitor;

    public PhoneStateHandler(PhoneStateMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        monitor.level = msg.arg1;
    }
}
