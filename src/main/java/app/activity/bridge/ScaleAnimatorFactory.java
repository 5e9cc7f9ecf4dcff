package app.activity.bridge;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

public final class ScaleAnimatorFactory {
    @SuppressLint("WrongConstant")
    public static final AnimatorSet createScaleAnimator(View view, float f) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator duration = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, f, 1.0f).setDuration(4000L);
        // A repeat count of -1 means infinite, so the set never ends until it is cancelled; each
        // pass runs 1 -> f -> 1 again from the start.
        duration.setRepeatCount(-1);
        duration.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, f, 1.0f).setDuration(4000L);
        duration2.setRepeatCount(-1);
        duration2.setRepeatMode(ObjectAnimator.RESTART);
        animatorSet.playTogether(duration, duration2);
        return animatorSet;
    }
}
