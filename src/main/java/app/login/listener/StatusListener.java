/*
 * Callback for the result of a phone-info pre-fetch.
 */
package app.login.listener;

/**
 * Told the result of the phone-info pre-fetch (1022 = the one-key page can be offered).
 */
public interface StatusListener {
    /**
     * code is the status code, and result is the text that comes with it.
     */
    void onCallbackResult(int code, String result);
}
