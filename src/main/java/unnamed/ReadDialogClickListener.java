/*
 * Handles two dialog buttons tied to a reward ad. Both close the DialogBuilder stored in callback;
 * then mode 0 notifies the RewardAdHelper's refreshCallback with "0", and mode 1 asks that helper
 * to show a reward ad.
 */
package unnamed;

import android.view.View;

import app.ui.dialog.DialogBuilder;
import app.analytics.ClickReporter;
import app.mvp.contract.RefreshCallback;
import app.home.RewardAdHelper;

public final class ReadDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object callback;
    public final Object dialog;
    public final Object extra;
    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClickReporter.reportViewClick(view);
                DialogBuilder dialogBuilder = (DialogBuilder) this.callback;
                dialogBuilder.dismiss();
                // The object in the dialog field is cast to RewardAdHelper; a null refreshCallback
                // is skipped.
                RefreshCallback refreshCallback = ((RewardAdHelper) dialog).refreshCallback;
                if (refreshCallback != null) {
                    refreshCallback.onMessage("0");
                }
                break;
            }
            case 1: {
                ClickReporter.reportViewClick(view);
                DialogBuilder dialogBuilder = (DialogBuilder) this.callback;
                dialogBuilder.dismiss();
                // Dismissal comes first, so the ad is requested with the dialog already closed.
                RewardAdHelper.showRewardAd((RewardAdHelper)dialog, "", 2);
                break;
            }
            default:
                // Any mode other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
    public ReadDialogClickListener(int n, Object object, Object object2, Object object3) {
        this.mode = n;
        this.callback = object;
        this.dialog = object2;
        this.extra = object3;
    }
}
