/*
 * Click handler that reports the tapped view to the click analytics and then dismisses the dialog
 * it was built with.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class ActionClickListener implements View.OnClickListener {
   public final DialogBuilder callback;

   @Override
   public final void onClick(View view) {
      ClickReporter.reportViewClick(view);
      this.callback.dismiss();
   }

   public ActionClickListener(DialogBuilder callback) {
      this.callback = callback;
   }
}
