/*
 * Process-wide static values for the login SDK.
 */
package app.login.sdk;

/**
 * When the SDK started (ms) and its debug flag.
 */
public final class LoginConstants {
    /**
     * Set once when this class is first loaded, so it records when the class was loaded.
     */
    public static long startTime = System.currentTimeMillis();
    public static int flag;
}
