/*
 * Listener for a position given as a string and two ints, and for scroll end.
 */
package app.mvp.contract;

public interface ScrollCallback {
    void onPosition(String followStatic, int typeStatic, int index);

    void onScrollEnd();
}
