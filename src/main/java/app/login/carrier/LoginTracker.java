/*
 * The single exit for phone-info answers. It first flushes settings and releases the request flag,
 * then dispatches the answer by session id. Session 1 passes only its code and message on; every
 * other session passes all of its arguments to dispatchFailure.
 */
package app.login.carrier;

import app.auth.core.AuthManager;
import app.auth.sdk.AuthFlags;
import app.stats.core.AppSettings;

/**
 * Ends the phone-info request (its timeout stops, a new request may start) and hands the answer
 * to the request's listener once: the init's own request (session 1) to AuthManager.phoneCallback,
 * any other to AuthManager.pendingCallback.
 */
public final class LoginTracker {
    private static final LoginTracker INSTANCE = new LoginTracker();

    public static LoginTracker getInstance() {
        return INSTANCE;
    }

    public void track(int code, String carrier, int sessionId, String type, String result, String message, String startTime,
            long cost, long totalCost, String errorCode, String errorDesc, boolean b, boolean failed) {
        AppSettings.flush();
        // The flag is cleared before the answer is passed on, so a listener may start a new
        // request straight away.
        AuthFlags.requesting.set(false);
        if (sessionId == 1) {
            // Only the code and the message matter for the init's request; the other arguments are
            // dropped.
            AuthManager.dispatchToken(AuthManager.getInstance(), code, message);
            return;
        }
        AuthManager.getInstance().dispatchFailure(code, carrier, sessionId, type, result, message, startTime, cost, totalCost,
                errorCode, errorDesc, b, failed);
    }
}
