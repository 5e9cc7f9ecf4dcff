/*
 * Listener with a no-argument refresh hook and a hook taking a message string.
 */
package app.mvp.contract;

public interface RefreshCallback {
    void onRefresh();

    void onMessage(String msg);
}
