/*
 * Sends the outcome of the phone-info stage to one of two places. Failures of session 3, the
 * one-key page, go to OneKeyLoginManager. Every other failure, and every success, goes to
 * LoginTracker with type "2" and result "0" or "1". It is a lazily created singleton, and
 * reportRetry restarts the stage's timing through TimingManager.
 */
package app.login.carrier;

import android.content.Context;
import android.os.SystemClock;

import com.cmic.sso.sdk.auth.AuthnHelper;

import app.auth.sdk.carrier.TimingManager;
import app.util.text.StringHelper;

/**
 * Reports how the phone-info stage ended: for the one-key page (session 3) a failure fails the
 * page open; otherwise the pre-fetch answer goes to its listener through LoginTracker.
 */
public final class AuthReporter2 {
    public interface Listener {
    }

    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread sees a
     * partly built instance.
     */
    public static volatile AuthReporter2 instance;
    public Listener listener;
    public Context context;
    public AuthnHelper authnHelper;
    public int state;

    public static AuthReporter2 getInstance() {
        if (instance == null) {
            synchronized (AuthReporter2.class) {
                if (instance == null) {
                    instance = new AuthReporter2();
                }
            }
        }
        return instance;
    }

    /**
     * elapsed is the time the stage took (ms); flowStartTime is an uptime, sdkStartTime a wall
     * time.
     */
    public void report(int code, String carrier, String desc, int sessionId, String errorCode, String errorDesc,
            long elapsed, long flowStartTime, long sdkStartTime, boolean b) {
        if (sessionId == 3) {
            // Subtracting elapsed from the current uptime turns the duration back into the stage's
            // start uptime: with an uptime of 50000 and elapsed 1200, 48800 is passed.
            OneKeyLoginManager.getInstance().reportFailure(code, carrier, desc, sessionId, errorCode, errorDesc,
                    SystemClock.uptimeMillis() - elapsed, flowStartTime, sdkStartTime);
        } else {
            // The total cost is measured from flowStartTime up to now. sdkStartTime is turned into
            // a string by concatenating it with an empty string.
            LoginTracker.getInstance().track(code, carrier, sessionId, "2", "0", desc, StringHelper.concatLongString(sdkStartTime, ""),
                    elapsed, SystemClock.uptimeMillis() - flowStartTime, errorCode, errorDesc, b, false);
        }
    }

    public void reportSuccess(int code, String carrier, String desc, String token, String operator, int sessionId,
            long elapsed, long flowStartTime, long sdkStartTime, boolean b, String msg) {
        // On success, the code as a string fills the error-code slot and msg fills the description
        // slot.
        LoginTracker.getInstance().track(code, carrier, sessionId, "2", "1", desc, StringHelper.concatLongString(sdkStartTime, ""),
                elapsed, SystemClock.uptimeMillis() - flowStartTime, String.valueOf(code), msg, b, false);
    }

    /**
     * A request made while the phone state asked for a retry: the stage runs again.
     */
    public void reportRetry(int sessionId, String extra, long flowStartTime, long sdkStartTime) {
        // The stage's timing restarts with the original flow and SDK start times, so later
        // durations still count from the first start.
        TimingManager.getInstance().startTiming(sessionId, flowStartTime, sdkStartTime);
    }
}
