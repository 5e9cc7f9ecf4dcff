/*
 * Click handler that passes the clicked view to ClickReporter and then dismisses the DialogBuilder
 * it was built with; it holds no other state.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class BackClickListener implements View.OnClickListener {
    public final DialogBuilder target;

    public BackClickListener(DialogBuilder target) {
        this.target = target;
    }

     @Override
     public final void onClick(View view) {
         ClickReporter.reportViewClick(view);
         target.dismiss();
     }
}
