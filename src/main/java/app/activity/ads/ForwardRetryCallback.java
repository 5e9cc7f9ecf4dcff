/*
 * Dismisses the DialogBuilder it was built with whenever BottomSheetDialog reports a touch outside
 * its sheet, and does nothing else.
 */
package app.activity.ads;

import app.ui.dialog.BottomSheetDialog;
import app.ui.dialog.DialogBuilder;

public final class ForwardRetryCallback implements BottomSheetDialog.OutsideTouchListener {
    public final DialogBuilder parent;

    public ForwardRetryCallback(DialogBuilder parent) {
        this.parent = parent;
    }

     @Override
     public void onOutsideTouch() {
         this.parent.dismiss();
     }
}
