/*
 * Listener for range changes and removals given as start plus count, and for text.
 */
package app.mvp.contract;

public interface PositionCallback2 {
    void onRangeChanged(int positionStart, int itemCount);

    void onRangeRemoved(int positionStart, int itemCount);

    void onTextChanged(String text);
}
