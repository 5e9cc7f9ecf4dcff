/*
 * Listener with a no-argument action hook and a hook taking two strings.
 */
package app.mvp.contract;

public interface ActionCallback {
    void onAction();

    void onPair(String chapterId, String caller);
}
