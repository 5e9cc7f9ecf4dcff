/*
 * Puts a StateListAnimator on a view that animates its elevation property by view state. It
 * animates to 0 when the view is enabled, liftable and not lifted, and to the given elevation when
 * it is only enabled. In any other state it jumps to 0 at once, and the other durations come from
 * the app_bar_elevation_anim_duration resource.
 */
package ui.appbar.behavior;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.Resources;
import android.view.View;

import com.google.android.material.R;

public class AppBarElevationHelper {

  public static final int[] stateListAnimatorAttr = new int[] {android.R.attr.stateListAnimator};

  public static void applyElevationStateList(final View view, float elevation) {
    Resources res = view.getResources();
    int duration = res.getInteger(R.integer.app_bar_elevation_anim_duration);

    StateListAnimator elevationAnimator = new StateListAnimator();
    // A negative id means that state must be absent; states are matched in the order added, so
    // this narrower set must come before the enabled-only one.
    int[] attributes =
        new int[] {
          android.R.attr.enabled, R.attr.state_liftable,
          -R.attr.state_lifted
        };
    ObjectAnimator lift =
        ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(duration);
    elevationAnimator.addState(attributes, lift);

    ObjectAnimator raise =
        ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(duration);
    elevationAnimator.addState(new int[] {android.R.attr.enabled}, raise);

    ObjectAnimator drop =
        ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0);
    elevationAnimator.addState(new int[0], drop);

    view.setStateListAnimator(elevationAnimator);
  }
}
