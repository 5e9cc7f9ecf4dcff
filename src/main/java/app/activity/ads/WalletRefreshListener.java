/*
 * Refreshes the user's data through the wallet activity's user refresh view model once the VIP
 * success dialog shown on the wallet screen is dismissed.
 */
package app.activity.ads;

import app.checkout.dialog.VipSuccessDialog;
import app.comic.core.mvvm.viewmodel.UserRefreshViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.ixnovel.comic.mvvm.view.activity.WalletActivity;

public final class WalletRefreshListener implements VipSuccessDialog.DismissCallback {
    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // Throws UninitializedPropertyAccessException when the view model has not been set. No
        // refresh runs, and the error reaches the caller of the dismiss callback.
        if (activity.userRefreshViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
        }
        UserRefreshViewModel userRefreshViewModel = activity.userRefreshViewModel;
        userRefreshViewModel.refresh();
    }
}
