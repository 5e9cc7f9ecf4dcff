/*
 * Only onAnimationEnd changes the view. Each of the four callbacks throws if handed a null
 * animator, as a Kotlin non-null parameter check does.
 */
package app.checkout.dialog;

import android.animation.Animator;

import com.ixnovel.comic.mvvm.view.widget.OpenBookView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the end of an open-book close animation to the given OpenBookView: its pages are
 * dropped and touch-to-close is off again.
 */
public final class BookCloseAnimListener implements Animator.AnimatorListener {

    public final OpenBookView bookView;

    public BookCloseAnimListener(OpenBookView openBookView) {
        this.bookView = openBookView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // These are reset at the end, not the start, so both pages stay set for the whole
        // animation. Once the book is closed, the view holds no page references.
        bookView.frontPage = null;
        bookView.backPage = null;
        bookView.closeOnTouch = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

}
