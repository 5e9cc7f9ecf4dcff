/*
 * Click handler for a confirm dialog on the setup screen: it reports the click, calls onDone on
 * the activity's viewModel, then dismisses the dialog.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.SetUpActivity;

import app.analytics.ClickReporter;
import app.mvp.contract.DoneCallback;
import app.ui.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

final public class SetUpClickListener implements View.OnClickListener {
    public final SetUpActivity activity;
    public final DialogBuilder presenter;
    public SetUpClickListener(SetUpActivity activity, DialogBuilder presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }
    @Override
    public final void onClick(View it) {
        ClickReporter.reportViewClick(it);
        DoneCallback doneCallback = this.activity.viewModel;
        // A null viewModel throws Kotlin's uninitialized-property exception before onDone runs, so
        // the dialog stays open.
        if (doneCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        doneCallback.onDone();
        this.presenter.dismiss();
    }
}
