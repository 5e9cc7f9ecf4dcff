/*
 * Process-wide static state for opening the one-key page. inFlight is an AtomicBoolean, so it can
 * be tested and set across threads in one step.
 */
package app.login.carrier;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * When the one-key page was last asked for; inFlight holds while an open is under way.
 */
public final class AuthGate {
    public static final AtomicBoolean inFlight = new AtomicBoolean(false);
    /**
     * An uptime reading; lastOpenTime holds a wall-clock time instead.
     */
    public static long lastOpenUptime;
    public static long lastOpenTime;
    public static boolean pending;
}
