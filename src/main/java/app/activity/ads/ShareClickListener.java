/*
 * Share button handler: it reports the click and maps the platform label given at construction to
 * a share target id. It passes that id to the activity's share view model, then closes the dialog.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.SafeActivity;

import app.analytics.ClickReporter;
import app.mvp.contract.ActionCallback2;
import app.ui.dialog.DialogBuilder;

public final class ShareClickListener implements View.OnClickListener {
    public final SafeActivity activity;
    public final String platform;
    public final DialogBuilder dialog;

    public ShareClickListener(SafeActivity activity, String platform, DialogBuilder dialog) {
        this.activity = activity;
        this.platform = platform;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View V) {
        ClickReporter.reportViewClick(V);
        String platformName = platform;
        // The hash code only narrows the choice and equals confirms the label. A different string
        // with a matching hash therefore reaches the break and shares nothing.
        switch (platformName.hashCode()) {
            case 2592:
                if (platformName.equals("QQ")) {
                    ActionCallback2 callback = activity.shareViewModel;
                    // With no share view model, or with an unmatched label, nothing is shared, yet
                    // the dialog below is still dismissed.
                    if (callback != null) {
                        callback.onString("qq");
                    }
                }
                break;
            case 779763:
                if (platformName.equals("微信")) {
                    ActionCallback2 callback1 = activity.shareViewModel;
                    if (callback1 != null) {
                        callback1.onString("wechat");
                    }
                }
                break;
        }
        dialog.dismiss();
    }
}
