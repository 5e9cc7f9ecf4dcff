/*
 * Reports the clicked view to ClickReporter, then dismisses the DialogBuilder it was given, in
 * that order, on each click.
 */
package app.home;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class PopupDismissListener implements View.OnClickListener {
    public final DialogBuilder dialog;

    public PopupDismissListener(DialogBuilder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        this.dialog.dismiss();
    }
}
