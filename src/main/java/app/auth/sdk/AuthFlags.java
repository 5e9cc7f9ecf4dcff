/*
 * The flags are static atomics, so the login threads can test and set them without locks.
 * TimingManager clears requesting when session 3 goes to the login page. reportEnabled is a plain
 * boolean, with no visibility guarantee across threads.
 */
package app.auth.sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide state of the phone-info request: one request at a time (requesting), a retry asked
 * for while one ran, the phone state (0 = start timing, 2 = report a retry) and whether a login
 * result is still owed.
 */
public final class AuthFlags {
    public static final AtomicBoolean requesting = new AtomicBoolean(false);
    public static final AtomicBoolean retryPending = new AtomicBoolean(false);
    public static final AtomicBoolean resultPending = new AtomicBoolean(false);
    public static final AtomicInteger phoneState = new AtomicInteger(0);
    public static boolean reportEnabled = true;
}
