/*
 * Refreshes the user data through the VIP activity's user refresh view model once the VIP success
 * dialog is dismissed.
 */
package app.activity.ads;

import app.checkout.dialog.VipSuccessDialog;
import app.comic.core.mvvm.viewmodel.UserRefreshViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;

public final class VipRefreshListener implements VipSuccessDialog.DismissCallback {
    public final VipActivityV3 activity;

    public VipRefreshListener(VipActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // An unset view model throws UninitializedPropertyAccessException instead of skipping the
        // refresh. The activity must therefore set it before this dialog can close.
        if (activity.userRefreshViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
        }
        UserRefreshViewModel userRefreshViewModel = activity.userRefreshViewModel;
        userRefreshViewModel.refresh();
    }
}
