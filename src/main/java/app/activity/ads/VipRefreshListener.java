package app.activity.ads;

import app.checkout.dialog.DismissCallback;
import app.check.ArgChecks;
import app.mvp.contract.StringActionCallback;

import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;

public final class VipRefreshListener implements DismissCallback {
    public final VipActivityV3 activity;

    public VipRefreshListener(VipActivityV3 activity) {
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
