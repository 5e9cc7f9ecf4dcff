/*
 * Rocks a card back and forth while drag is true. Each shake() flips angle between +30 and −30
 * degrees and rotates toward it, and the end listener chains another shake() while drag is still
 * set. setDrag(false) clears drag before cancelling, so no new swing starts.
 */
package com.ixnovel.comic.mvvm.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public final class ShakeView extends CardView {

    public boolean drag;
    public int angle = 30;

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0);
    }

    public void setDrag(boolean drag) {
        this.drag = drag;
        if (drag) shake();
        else animate().cancel();
    }

    public void shake() {
        // Math.random() lies in [0, 1), so the duration is 200 to 999 ms after the int cast.
        int duration = (int) (Math.random() * 800 + 200);
        angle = -angle;
        animate().rotation(angle).setDuration(duration)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (ShakeView.this.drag) shake();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }
}
