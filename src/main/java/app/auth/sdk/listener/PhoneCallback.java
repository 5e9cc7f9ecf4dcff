package app.auth.sdk.listener;

/**
 * Told the result of a token request, once: a code and a message or JSON text.
 */
public interface PhoneCallback {
    void onResult(int code, String result);
}
