/*
 * One callback taking two integer values when a size changes.
 */
package app.ui.keyboard;

public interface SizeChangeListener {
    void onSizeChanged(int i, int i2);
}
