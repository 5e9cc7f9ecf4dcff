/*
 * Turns gestures on a floating action view into movement and button clicks. A scroll moves the
 * view by the finger's displacement from the gesture's first touch, added to the view's stored
 * lastX and lastY. A confirmed single tap on the view's left or right icon calls the matching
 * method of its click listener.
 */
package app.checkout.dialog;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ixnovel.comic.mvvm.view.widget.DragFloatActionView;

import app.binding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final DragFloatActionView dragView;

    public DragGestureListener(DragFloatActionView dragFloatActionView) {
        super();
        this.dragView = dragFloatActionView;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true reports every down event as handled.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Displacement is measured from the first event of the gesture, not from the last scroll
        // step, so it is added to lastX and lastY rather than to the current position. Example:
        // lastX 100 and a finger now 30 pixels right of where it went down place the view at x
        // 130.
        float x = e2.getX() - e1.getX();
        float y = e2.getY() - e1.getY();
        dragView.setX(dragView.lastX + x);
        dragView.setY(dragView.lastY + y);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        DragFloatActionView dragFloatActionView = dragView;
        View view = dragFloatActionView.touchedView;
        ItemBinding mBinding = dragView.binding;
        // A null binding throws an uninitialized-property error, so the view's binding must be set
        // before any tap is handled.
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        } else if (view == mBinding.leftIcon) {
            DragFloatActionView.OnFloatClickListener onFloatClickListener = dragFloatActionView.clickListener;
            if (onFloatClickListener != null) {
                Intrinsics.checkNotNull(onFloatClickListener);
                onFloatClickListener.onFloatClick();
            }
        } else if (view == mBinding.rightIcon) {
            DragFloatActionView.OnFloatClickListener onFloatClickListener2 = dragFloatActionView.clickListener;
            if (onFloatClickListener2 != null) {
                Intrinsics.checkNotNull(onFloatClickListener2);
                onFloatClickListener2.onCloseClick();
            }
        }
        return super.onSingleTapConfirmed(e);
    }
}
