/*
 * Listener with a hook for a result string and a no-argument completion hook.
 */
package app.mvp.contract;

public interface StringActionCallback {
    void onResult(String result);

    void onComplete();
}
