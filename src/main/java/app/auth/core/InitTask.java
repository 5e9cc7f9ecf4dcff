/*
 * Runs the first request that init queues. It clears the stored uuid, resets phoneState to 0,
 * raises the thread to priority -20, then starts timing for its session with the current uptime
 * and wall-clock times.
 */
package app.auth.core;

import android.os.SystemClock;

import app.auth.sdk.AuthFlags;
import app.auth.sdk.carrier.TimingManager;
import app.stats.core.AppSettings;

public class InitTask implements Runnable {
    public final AuthManager manager;
    public final int sessionId;

    @Override
    public void run() {
        AppSettings.putString(manager.context, "uuid", "");
        AuthFlags.phoneState.set(0);
        android.os.Process.setThreadPriority(-20);
        TimingManager.getInstance().startTiming(sessionId, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }

    public InitTask(AuthManager manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }
}
