/*
 * On click, passes the details activity's comic id to its follow view model and then closes the
 * dialog.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;

import app.analytics.ClickReporter;
import kotlin.jvm.internal.Intrinsics;
import app.mvp.contract.StringCallback7;
import app.ui.dialog.DialogBuilder;

public final class FollowClickListener implements View.OnClickListener {
    public final ComicDetailsActivity activity;
    public final DialogBuilder dialog;

    public FollowClickListener(ComicDetailsActivity activity, DialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // With no comic id nothing is sent, but the dialog is still dismissed.
        if (activity.comicId != null) {
            if (activity.followViewModel == null) {
                // An unset follow view model throws here, before dismiss is reached, so the dialog
                // stays open.
                Intrinsics.throwUninitializedPropertyAccessException("followViewModel");
            }
            StringCallback7 stringCallback7 = activity.followViewModel;
            stringCallback7.onString(activity.comicId);
        }
        dialog.dismiss();
    }
}
