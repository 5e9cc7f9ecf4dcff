/*
 * Close-button handler: records the click through ClickReporter, then dismisses the dialog passed
 * in at construction.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class DialogCloseListener implements View.OnClickListener {
    public final DialogBuilder dialog;

    public DialogCloseListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View V) {
        // The click is recorded before dismissal, so analytics see it whatever dismiss does.
        ClickReporter.reportViewClick(V);
        dialog.dismiss();
    }
}
