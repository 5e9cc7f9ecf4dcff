/*
 * Listener with one no-argument method, onDone, and nothing else.
 */
package app.mvp.contract;

public interface DoneCallback {
    void onDone();
}
