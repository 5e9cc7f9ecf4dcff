/*
 * Listener for a from-to pair of ints and a separate single string.
 */
package app.mvp.contract;

public interface PositionCallback3 {
    void onPosition(int from, int to);

    void onString(String type);
}
