/*
 * Calls refresh on SpecialEventActivity's userRefreshViewModel when a VipSuccessDialog reports
 * that it was dismissed.
 */
package app.activity.ads;

import app.checkout.dialog.VipSuccessDialog;
import app.comic.core.mvvm.viewmodel.UserRefreshViewModel;
import com.ixnovel.comic.mvvm.view.activity.SpecialEventActivity;

public final class UserRefreshCallback implements VipSuccessDialog.DismissCallback {
    public final SpecialEventActivity activity;

    public UserRefreshCallback(SpecialEventActivity activity) {
        this.activity = activity;
    }

     @Override
     public void onDismissed() {
         UserRefreshViewModel userRefreshViewModel = this.activity.userRefreshViewModel;
         // The view model is read from the activity when the dialog is dismissed, not when this
         // callback is built.
         userRefreshViewModel.refresh();
     }
}
