/*
 * Listener with one no-argument method, onReady, and nothing else.
 */
package app.mvp.contract;

public interface ReadyCallback {
    void onReady();
}
