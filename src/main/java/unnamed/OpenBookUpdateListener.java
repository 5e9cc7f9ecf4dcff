/*
 * Turns an animator's progress into the open-book view's cover angle and page scale on each frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ixnovel.comic.mvvm.view.widget.OpenBookView;

/**
 * Drives an OpenBookView from its animator's progress p (0 closed, 1 open): the cover turns by
 * -180 * p degrees and both pages grow to fill the view (scale 1 + fitScale * p). The open (0)
 * and close (1) animators differ only in the direction p runs.
 */
public final class OpenBookUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final OpenBookView view;

    public OpenBookUpdateListener(int mode, OpenBookView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator. At p 0.5 the cover sits at -90 degrees and the scale is
        // 1 + fitScale / 2.
        float progress = (Float) animation.getAnimatedValue();
        view.pageAngle = -180 * progress;
        view.scale = 1 + view.fitScale * progress;
        // invalidate makes the view redraw with the new values.
        view.invalidate();
    }
}
