package app.activity.ads;

import app.checkout.dialog.DismissCallback;
import app.check.ArgChecks;
import app.mvp.contract.StringActionCallback;

import com.ixnovel.comic.mvvm.view.activity.WalletActivity;

public final class WalletRefreshListener implements DismissCallback {
    public final WalletActivity activity;

    public WalletRefreshListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss2() {
        // Refreshes the user data when the dialog is dismissed. This throws if the view model was
        // never assigned.
        if (activity.userRefreshViewModel == null) {
            ArgChecks.throwUninitializedPropertyAccessException("userRefreshViewModel");
        }
        StringActionCallback stringActionCallback = activity.userRefreshViewModel;
        stringActionCallback.refresh();
    }
}
