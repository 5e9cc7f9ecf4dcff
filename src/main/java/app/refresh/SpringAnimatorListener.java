/*
 * Chooses what follows when a spring animation ends. A positive offset always resets the layout; a
 * zero or negative offset releases it if a release was requested, and resets it otherwise.
 */
package app.refresh;

import android.animation.Animator;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringAnimatorListener implements Animator.AnimatorListener {
  public final SpringLayout layout;
  /**
   * Fixed at construction; only its sign is read here.
   */
  public final int offset;
  public SpringAnimatorListener(SpringLayout layout, int offset) {
    this.layout = layout;
    this.offset = offset;
  }

  @Override
  public void onAnimationStart(Animator animation) {
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (offset > 0) SpringLayout.reset(layout);
    else {
      if (layout.releaseRequested) layout.release();
      else SpringLayout.reset(layout);
    }
  }

  @Override
  public void onAnimationCancel(Animator animation) {
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
  }
}
