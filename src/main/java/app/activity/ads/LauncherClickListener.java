/*
 * Click handler for a launcher dialog button: it reports the click, dismisses the dialog held in
 * helper, then has LauncherActivity open its welcome dialog.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;
import com.ixnovel.comic.mvvm.view.activity.LauncherActivity;

public final class LauncherClickListener implements View.OnClickListener {
    public final LauncherActivity activity;
    public final DialogBuilder helper;

    public LauncherClickListener(LauncherActivity activity, DialogBuilder dialogBuilder) {
        this.activity = activity;
        this.helper = dialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // The current dialog is dismissed before the welcome dialog is shown.
        this.helper.dismiss();
        int state = LauncherActivity.DEFAULT_STATE;
        this.activity.showWelcomeDialog();
    }
}
