/*
 * Click listener for a dialog button: it reports the clicked view to ClickReporter, then dismisses
 * the DialogBuilder supplied at construction, in that order.
 */
package app.activity.ads;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

final public class DelegatingClickListener implements View.OnClickListener{

    public final DialogBuilder presenter;
    public DelegatingClickListener(DialogBuilder presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        this.presenter.dismiss();
    }
}
