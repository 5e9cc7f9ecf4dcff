package ui.appbar.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

  public ViewOffsetHelper viewOffsetHelper;
  public int pendingOffset = 0;

  public HeaderBehavior() {
  }

  public HeaderBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Position changes are kept as offsets from the laid-out position, so every layout records the
   * new base and reapplies them.
   */
  @Override
  public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    layoutChild(parent, child, layoutDirection);

    // Create the helper, if needed
    if (viewOffsetHelper == null) {
      viewOffsetHelper = new ViewOffsetHelper(child);
    }
    // Record the laid-out position and re-apply the current offsets
    viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
    viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
    viewOffsetHelper.updateOffsets();

    // Now offset ourselves as demanded
    if (pendingOffset != 0) {
      if (viewOffsetHelper.offsetTop != pendingOffset) {
        viewOffsetHelper.offsetTop = pendingOffset;
        viewOffsetHelper.updateOffsets();
      }
      pendingOffset = 0;
    }
    return true;
  }

  public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
    // Let the parent lay out the child normally
    parent.onLayoutChild(child, layoutDirection);
  }

  /**
   * Gets the top and bottom offset of the header view.
   */
  public int getTopAndBottomOffset() {
    // Stays 0 until the first layout creates the helper, even when an offset is pending.
    return viewOffsetHelper != null ? viewOffsetHelper.offsetTop : 0;
  }

  /**
   * Set the top and bottom offset of the header view.
   */
  public boolean setTopAndBottomOffset(int offset) {
    if (viewOffsetHelper != null) {
      boolean changed = false;
      if (viewOffsetHelper.offsetTop != offset) {
        viewOffsetHelper.offsetTop = offset;
        viewOffsetHelper.updateOffsets();
        changed = true;
      }
      return changed;
    }
    pendingOffset = offset;
    return false;
  }
}
