/*
 * On every animation frame, passes the content view's current horizontal translation to the
 * layout's pull listener, if one is set.
 */
package app.refresh;

import android.animation.ValueAnimator;

import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout;

public final class HorizontalSpringUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final HorizontalSpringLayout layout;
  public HorizontalSpringUpdateListener(HorizontalSpringLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    // Read on each frame, so setting or clearing pullListener takes effect mid-animation.
    if (layout.pullListener != null) {
      layout.pullListener.onOffset(layout.content.getTranslationX());
    }
  }
}
