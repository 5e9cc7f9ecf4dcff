/*
 * Moves one view to a wanted top offset from its laid-out place and undoes any horizontal shift.
 */
package ui.appbar.behavior;

import android.view.View;

/**
 * Keeps a view at offsetTop from the place its last layout gave it (layoutTop, layoutLeft).
 */
public class ViewOffsetHelper {

  public final View view;
  public int layoutTop;
  public int layoutLeft;
  public int offsetTop;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public void updateOffsets() {
    // The view moves by the difference from its current offset: with layoutTop 10, top 15 and
    // offsetTop 8 it moves 3, to 18. layoutTop and layoutLeft must be taken after layout.
    view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
    view.offsetLeftAndRight(layoutLeft - view.getLeft());
  }
}
