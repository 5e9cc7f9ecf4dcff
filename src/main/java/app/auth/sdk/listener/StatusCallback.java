/*
 * Its single abstract method lets callers pass it as a lambda.
 */
package app.auth.sdk.listener;

/**
 * Told the result of a press of the page's login button; kept for later presses: a code and a message or JSON text.
 */
public interface StatusCallback {
    void onResult(int code, String result);
}
