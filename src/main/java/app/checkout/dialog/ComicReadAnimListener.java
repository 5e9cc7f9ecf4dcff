/*
 * Keeps the reading view's scaling flag true while an animation this listener is attached to runs.
 * The flag is set on start and cleared on end or cancel.
 */
package app.checkout.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixnovel.comic.mvvm.view.widget.ComicReadRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReadAnimListener extends AnimatorListenerAdapter {
    /**
     * This is the view whose public scaling field the listener writes. The field is read
     * elsewhere, so each listener instance is bound to one view.
     */
    public final ComicReadRecyclerView readView;

    public ComicReadAnimListener(ComicReadRecyclerView comicReadRecyclerView) {
        this.readView = comicReadRecyclerView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Clearing the flag on cancel as well as on end resets it however the animation stops.
        this.readView.scaling = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.readView.scaling = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.readView.scaling = true;
    }
}
