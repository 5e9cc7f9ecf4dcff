package app.login.carrier;

import app.auth.core.AuthManager;
import app.auth.sdk.AuthFlags;
import app.stats.core.AppSettings;

/**
 * Ends the phone-info request (its timeout stops, a new request may start) and hands the answer
 * to the request's listener, AuthManager.pendingCallback, once.
 */
public final class LoginTracker {
    private static final LoginTracker INSTANCE = new LoginTracker();

    public static LoginTracker getInstance() {
        return INSTANCE;
    }

    public void track(int code, String carrier, int sessionId, String type, String result, String message, String startTime,
            long cost, long totalCost, String errorCode, String errorDesc, boolean b, boolean failed) {
        AppSettings.flush();
        AuthFlags.requesting.set(false);
        AuthManager.getInstance().dispatchFailure(code, carrier, sessionId, type, result, message, startTime, cost, totalCost,
                errorCode, errorDesc, b, failed);
    }
}
