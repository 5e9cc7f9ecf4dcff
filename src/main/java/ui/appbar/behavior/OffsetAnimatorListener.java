/*
 * Passes each animation frame's value to a LiftAnimationTarget; the AppBarLayout constructor
 * argument is not kept.
 */
package ui.appbar.behavior;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

import ui.appbar.widget.LiftAnimationTarget;

public class OffsetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final LiftAnimationTarget target;

  public OffsetAnimatorListener(
      AppBarLayout appBarLayout, LiftAnimationTarget target) {
    this.target = target;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Float values, as one built with ofFloat does; any other type
    // throws ClassCastException.
    target.setAnimatedValue((Float) animation.getAnimatedValue());
  }
}
