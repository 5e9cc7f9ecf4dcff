/*
 * Chains a return slide after another animation: when the animator it listens to ends, the view
 * slides back to translationX 0 over 300 ms with deceleration. The layout's update listener is
 * attached first, so every frame of that slide is reported through the layout.
 */
package app.refresh;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout;

public final class DecelerateAnimatorListener implements Animator.AnimatorListener {
  public final View view;
  public final HorizontalSpringLayout layout;
  public DecelerateAnimatorListener(HorizontalSpringLayout layout, View view) {
    this.layout = layout;
    this.view = view;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Set before the slide starts so its first frame is already reported.
    view.animate().setUpdateListener(layout.animatorListener);
    // view.animate() returns the view's shared ViewPropertyAnimator, so setListener(null) drops
    // this listener and the end of the return slide does not run this method again.
    view.animate()
        .translationX(0)
        .setDuration(300)
        .setInterpolator(new DecelerateInterpolator())
        .setListener(null)
        .start();
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
