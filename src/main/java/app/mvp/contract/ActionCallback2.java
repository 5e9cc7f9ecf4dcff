/*
 * Listener with a completion hook, a string-pair hook and a single-string hook.
 */
package app.mvp.contract;

public interface ActionCallback2 {
    void onDone();

    void onPair(String content, String authorName);

    void onString(String item);
}
