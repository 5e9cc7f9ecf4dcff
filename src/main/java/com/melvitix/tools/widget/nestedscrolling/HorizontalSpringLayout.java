/*
 * Lets the user drag its first child sideways once that child cannot scroll any further in the
 * drag direction. onInterceptTouchEvent decides from the distance since the finger went down
 * whether to take over the gesture. onTouchEvent then moves the child at half the finger's speed
 * and reports each new translation. On release it starts a short overshoot animation, and its
 * update and end listeners take over from there.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.refresh.DecelerateAnimatorListener;
import app.refresh.HorizontalSpringUpdateListener;

/**
 * A sideways pull at either end of one content child: the content follows the finger and springs
 * back on release, reporting its offset to the pull listener on the way.
 */
public class HorizontalSpringLayout extends FrameLayout {

    public interface OnPullListener {
        void onOffset(float offset);
    }

    public View content;
    public OnPullListener pullListener;
    public final HorizontalSpringUpdateListener animatorListener = new HorizontalSpringUpdateListener(this);
    /**
     * The minimum travel before a move counts as a drag, so taps and small jitters still reach the
     * child.
     */
    public final int touchSlop;
    public float downX;
    public float lastX;
    public boolean dragging;

    public HorizontalSpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is ever moved. If there is no child at inflate time, content stays
        // null and no touch is taken over.
        content = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            lastX = downX;
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            // A drag to the right (dx > 0) is taken only when the child cannot scroll further
            // left, and a drag to the left only at its right edge. This is worked out again on
            // each move until it first becomes true; after that, the events go to onTouchEvent.
            dragging = (dx > touchSlop && !content.canScrollHorizontally(-1))
                    || (dx < -touchSlop && !content.canScrollHorizontally(1));
            // lastX keeps pace during interception, so the first move handled by onTouchEvent adds
            // only the new distance.
            lastX = ev.getX();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The content moves at half speed: a 40-px finger move shifts it by 20 px.
                content.setTranslationX(content.getTranslationX() + (ev.getX() - lastX) / 2);
                lastX = ev.getX();
                if (pullListener != null) {
                    pullListener.onOffset(content.getTranslationX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag state is cleared before the return animation starts, so the next
                // gesture begins undecided.
                dragging = false;
                // A short overshoot first, then DecelerateAnimatorListener eases it back to 0.
                content.animate().translationX(content.getTranslationX() * 1.1f).setDuration(100)
                        .setInterpolator(new DecelerateInterpolator())
                        .setUpdateListener(animatorListener)
                        .setListener(new DecelerateAnimatorListener(this, content))
                        .start();
                return true;
            default:
                // Returning true for the down event and any other action keeps the gesture coming
                // here when no child took it.
                return true;
        }
    }
}
