/*
 * Click handler for the reader's task dialog. It reports the click and clears the activity's
 * taskRunning and taskPending flags. Then it passes "22" to the activity's finishTaskViewModel,
 * shows a success icon toast with the pay_success text and dismisses the dialog.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import app.activity.bridge.StringDecoder;
import app.activity.bridge.ToastUtils;
import app.analytics.ClickReporter;
import app.mvp.contract.StringCallback6;
import app.ui.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

final public class ComicReadTaskClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;
    public final DialogBuilder presenter;
    public ComicReadTaskClickListener(ComicReadActivityV2 activity,DialogBuilder presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }


    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // Both flags are cleared before the view model call, so they are already reset even if
        // that call throws.
        this.activity.taskRunning = false;
        this.activity.taskPending = false;
        StringCallback6 stringCallback = this.activity.finishTaskViewModel;
        // A null finishTaskViewModel throws Kotlin's uninitialized-property exception, and the
        // toast and dismiss are skipped.
        if (stringCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
        }
        stringCallback.onString("22");
        String string = this.activity.getString(R.string.pay_success);
        // A null resource string gives an empty toast message; otherwise the text goes through
        // StringDecoder.unscrambleWithSalt before display.
        ToastUtils.showIconToast(this.activity, R.mipmap.ic_toast_succ, string != null ? StringDecoder.unscrambleWithSalt(string, "") : "");
        this.presenter.dismiss();
    }
}
