/*
 * Fans out one scroll change of a NestedScrollView to every listener in the scroll view's listener
 * collection, passing the same arguments unchanged.
 */
package app.refresh;

import androidx.core.widget.NestedScrollView;

import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class ScrollDispatcher implements NestedScrollView.OnScrollChangeListener {
  public final SpringScrollView scrollView;
  public ScrollDispatcher(SpringScrollView scrollView) {
    this.scrollView = scrollView;
  }
  @Override
  public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Listeners are called in the collection's iteration order; if one throws, the later ones are
    // not called.
    for (NestedScrollView.OnScrollChangeListener listener : scrollView.listeners)
      listener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
  }
}
