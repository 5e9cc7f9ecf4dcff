/*
 * Wraps a BottomSheetDialog in a chainable builder: the constructor picks a bottom or centered
 * style from the gravity, sets the content view and captures the window's layout attributes.
 * setSize edits those captured attributes, and apply() writes them back to the window together
 * with the cancel-on-outside-touch flag, so size changes only take effect after apply(). show and
 * dismiss check isShowing first, so repeated calls do nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvitix.tools.R;

public final class DialogBuilder {
    public final Context context;
    public final View contentView;
    public final Window window;
    public BottomSheetDialog dialog;
    public boolean cancelable;
    public WindowManager.LayoutParams layoutParams;

    public DialogBuilder(Context context, View view, int gravity) {
        this.context = context;
        this.contentView = view;
        cancelable = true;
        // Gravity.BOTTOM and Gravity.CENTER each select their own dialog style resource; the same
        // gravity is also written into the layout params below.
        if (gravity == Gravity.BOTTOM) {
            dialog = new BottomSheetDialog(context, R.style.DialogStyleBottom);
        } else if (gravity == Gravity.CENTER) {
            dialog = new BottomSheetDialog(context, R.style.DialogStyleCenter);
        }
        dialog.setContentView(view);
        window = dialog.getWindow();
        if (window != null) {
            layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.gravity = gravity;
            }
        }
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    public final DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    public final DialogBuilder apply() {
        // Uses the cancelable field, which starts true, so touches outside cancel the dialog
        // unless that field is changed.
        dialog.setCanceledOnTouchOutside(cancelable);
        window.setAttributes(layoutParams);
        return this;
    }

    /**
     * ex and ey choose MATCH_PARENT when true or WRAP_CONTENT when false for width and height;
     * e.g. setSize(true, false) gives a full-width, content-high dialog.
     */
    public final DialogBuilder setSize(boolean ex, boolean ey) {
        if (ex) {
            if (layoutParams != null) {
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
        } else {
            if (layoutParams != null) {
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
        if (ey) {
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
        } else {
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
        }
        return this;
    }

    /**
     * Passes straight to the dialog and takes effect at once, without needing apply().
     */
    public final DialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public final void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public final DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public final void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
