/*
 * Listener with one method receiving a from and to int pair.
 */
package app.mvp.contract;

public interface RangeCallback {
    void onRange(int from, int to);
}
