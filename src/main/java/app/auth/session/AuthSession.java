/*
 * All fields are static and shared across threads. The AtomicBooleans allow compare-and-set
 * gating, isLoginFlow is volatile for visibility, and the long times are plain fields with no
 * cross-thread guarantee. TimingManager sets isLoginFlow back to false at each new flow.
 */
package app.auth.session;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The open-login session: needRetry lets one startOpenLogin through until its login ends or
 * fails; isLoginFlow is set once the page's login button is pressed, with the times that flow
 * started.
 */
public final class AuthSession {
    public static final AtomicBoolean needRetry = new AtomicBoolean(true);
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);
    public static long lastRunTime;
    public static volatile boolean isLoginFlow;
    public static long loginFuncStartTime;
    public static long loginFlowStartTime;
    public static long loginSdkStartTime;
}
