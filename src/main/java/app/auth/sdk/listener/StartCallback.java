/*
 * One method only, so Java lambdas and Kotlin SAM conversion can supply it.
 */
package app.auth.sdk.listener;

/**
 * Told the result of the one-key login itself (1000 and the token JSON on success), once: a code and a message or JSON text.
 */
public interface StartCallback {
    void onResult(int code, String result);
}
