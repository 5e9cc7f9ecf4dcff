/*
 * Enables touch-to-close on the view and tells its open listener when the open animation ends;
 * start, repeat and cancel do nothing here.
 */
package app.checkout.dialog;

import android.animation.Animator;

import com.ixnovel.comic.mvvm.view.widget.OpenBookView;

/**
 * 打开书动画监听器
 */
public  final class BookOpenAnimListener implements Animator.AnimatorListener {
    public final OpenBookView bookView;

    public BookOpenAnimListener(OpenBookView bookView) {
        this.bookView = bookView;
    }

    /**
     * Android also calls this after onAnimationCancel, so a cancelled animation still enables
     * close-on-touch and notifies the listener.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        OpenBookView view = bookView;
        // Touch-to-close is enabled only once the open animation has finished.
        view.closeOnTouch = true;
        //检查打开事件是否有监听器
        OpenBookView.OnOpenListener listener = view.openListener;
        // openListener may be unset, so a view with no listener still gets closeOnTouch. The local
        // copy means the field is read only once.
        if (listener != null) {
            listener.onOpened();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
