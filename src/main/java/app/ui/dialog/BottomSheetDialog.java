/*
 * Dialog that reports touches landing outside its window to an OutsideTouchListener while keeping
 * Dialog's default touch handling.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

/**
 * 可监听窗口外点击的 Dialog
 */
public final class BottomSheetDialog extends Dialog {

    public OutsideTouchListener listener;
    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    /**
     * Coordinates are relative to the window. A touch counts as outside only when it lies more
     * than the window touch slop beyond the decor view's edges, e.g. with slop 8 and width 1080, x
     * = 1090 is outside but x = 1085 is not. The event always goes on to super afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(listener != null) {
            Context ctx = getContext();
            int x = (int) event.getX();
            int y = (int) event.getY();
            ViewConfiguration conf = ViewConfiguration.get(ctx);
            int slop = conf.getScaledWindowTouchSlop();
            boolean outside = false;
            Window win= getWindow();
            if (win != null) {
                View decor = win.getDecorView();
                outside = x < -slop || y < -slop
                        || x > decor.getWidth() + slop || y > decor.getHeight() + slop;
            }
            if (outside) {
               listener.onOutsideTouch();
            }
        }

        return super.onTouchEvent(event);
    }

    public interface OutsideTouchListener {

        void onOutsideTouch();
    }

}
