/*
 * A single-method interface, so a lambda can implement it.
 */
package app.auth.sdk.listener;

/**
 * Told the result of the phone-info (pre-fetch) request, once: a code and a message or JSON text.
 */
public interface PendingCallback {
    void onResult(int code, String result);
}
