/*
 * Click handler on the details screen that reports the click, starts the login flow for
 * ComicDetailsActivity, and then closes the activity's dialog.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.Objects;

import app.activity.bridge.LoginAuthLauncher;
import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class DetailsActionClickListener implements View.OnClickListener {
   public final ComicDetailsActivity activity;

   @Override
   public final void onClick(View view) {
      ClickReporter.reportViewClick(view);
      LoginAuthLauncher launcher = LoginAuthLauncher.INSTANCE;
      ComicDetailsActivity detailsActivity = this.activity;
      Objects.requireNonNull(detailsActivity);
      // Login is launched before the dismiss, so it runs even when the activity holds no dialog.
      launcher.openLoginAuth(detailsActivity);
      DialogBuilder dialog = this.activity.dialog;
      // dialog may be null if no dialog was built.
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   public DetailsActionClickListener(ComicDetailsActivity activity) {
      this.activity = activity;
   }
}
