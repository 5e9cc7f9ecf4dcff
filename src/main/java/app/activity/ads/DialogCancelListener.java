/*
 * Click handler that reports the tapped view to click analytics and then dismisses the dialog it
 * was built with.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class DialogCancelListener implements View.OnClickListener {
    public final DialogBuilder dialog;

    public DialogCancelListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reporting comes first, so the click is recorded even though the dialog closes straight
        // after.
        ClickReporter.reportViewClick(v);
        dialog.dismiss();
    }
}
