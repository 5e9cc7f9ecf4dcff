/*
 * Listener receiving a source string together with a start and end int.
 */
package app.mvp.contract;

public interface PositionCallback {
    void onPosition(String from, int start, int end);
}
