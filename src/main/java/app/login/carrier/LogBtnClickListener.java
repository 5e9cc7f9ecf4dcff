/*
 * Records the start of a login in AuthSession's shared static fields when the page's login button
 * is pressed.
 */
package app.login.carrier;

import android.content.Context;
import android.os.SystemClock;

import com.cmic.sso.sdk.auth.LoginClickListener;

import org.json.JSONObject;

import app.auth.session.AuthSession;

/**
 * The one-key page's login button: pressing it starts the login flow, so the token that follows
 * is a login result (AuthManager.startCallback) rather than a page-open result.
 */
public final class LogBtnClickListener implements LoginClickListener {
    public final AuthUiConfig config;

    public LogBtnClickListener(AuthUiConfig config) {
        this.config = config;
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject json) {
        AuthSession.loginFuncStartTime = SystemClock.uptimeMillis();
        // The function start and the flow start share one uptime reading, so both durations count
        // from the same moment; the SDK start is read separately as a wall-clock time.
        AuthSession.loginFlowStartTime = AuthSession.loginFuncStartTime;
        AuthSession.loginSdkStartTime = System.currentTimeMillis();
        // The flag marks the next result as the answer to a login rather than to a page open.
        AuthSession.isLoginFlow = true;
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject json) {
    }
}
