/*
 * Click handler for the reader: it passes the view to ClickReporter, calls
 * LoginAuthLauncher.openLoginAuth with ComicReadActivityV2, and then closes the activity's
 * loginDialog.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;
import app.activity.bridge.LoginAuthLauncher;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ReadViewClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;

    public ReadViewClickListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

     @Override
     public final void onClick(View view) {
         ClickReporter.reportViewClick(view);
         // The launcher is called before the dismiss, and the dismiss is skipped when loginDialog
         // is null.
         LoginAuthLauncher.INSTANCE.openLoginAuth(this.activity);
         DialogBuilder dialog = this.activity.loginDialog;
         if (dialog != null) {
             dialog.dismiss();
         }
     }
}
