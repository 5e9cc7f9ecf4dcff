/*
 * Has one abstract method, so callers may pass a lambda or method reference.
 */
package app.auth.sdk.listener;

/**
 * Told the result of the SDK's init (1022 when the carrier answered the number), once: a code and
 * a message or JSON text.
 */
public interface PhoneCallback {
    void onResult(int code, String result);
}
