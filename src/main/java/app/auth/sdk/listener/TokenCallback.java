/*
 * Declares onResult alone, so any lambda taking an int and a String fits.
 */
package app.auth.sdk.listener;

/**
 * Told the result of the authorization page being opened (1000) or failing to open, once: a code and a message or JSON text.
 */
public interface TokenCallback {
    void onResult(int code, String result);
}
