/*
 * On each animation frame, keeps the refresh header's vertical position in step with the content
 * view and reports the content's translation to the offset listener. While that translation is
 * zero or positive it is also passed to the header's onPull.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.View;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringLayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final SpringLayout layout;
  public SpringLayoutUpdateListener(SpringLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // Nothing happens while the layout has no content view.
    final View content = layout.content;
    if (content != null) {
      final RefreshView refreshView = layout.getRefreshView();
      if (refreshView != null) {
        if (refreshView.view != null) refreshView.view.setTranslationY(content.getTranslationY());
      }
      if (layout.offsetListener != null) layout.offsetListener.onOutOfBounds(content.getTranslationY());
      // A negative translation, content moved up, reaches the offset listener but is not reported
      // as a pull.
      if (content.getTranslationY() >= 0) {
        final RefreshView current = layout.getRefreshView();
        if (current != null) current.onPull(content.getTranslationY());
      }
    }
  }
}
