/*
 * Copies the three animated values of each zoom frame into the recycler view's fields and asks it
 * to redraw.
 */
package app.comic.reader.view.zoom.anim;

import android.animation.ValueAnimator;

import com.ixnovel.comic.mvvm.view.widget.ComicReadRecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies each frame of the reader's zoom animation: the "scale", "tranX" and "tranY" values that
 * ComicReadRecyclerView.animateScale sets, then redraws.
 */
public final class ComicReadUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ComicReadRecyclerView readView;

    public ComicReadUpdateListener(ComicReadRecyclerView comicReadRecyclerView) {
        this.readView = comicReadRecyclerView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Throws at once if the animator passed in is null, before any field is touched.
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.readView.scale = (Float) animator.getAnimatedValue("scale");
        this.readView.translateX = (Float) animator.getAnimatedValue("tranX");
        this.readView.translateY = (Float) animator.getAnimatedValue("tranY");
        // Runs only after all three fields are set, so the redraw sees the scale and offsets of
        // the same frame.
        this.readView.invalidate();
    }
}
