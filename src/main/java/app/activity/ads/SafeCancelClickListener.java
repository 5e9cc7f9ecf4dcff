/*
 * Confirm handler for a dialog on SafeCancelActivity: it reports the click, passes the item id it
 * was built with to the activity's view model, and closes the dialog.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.SafeCancelActivity;

import app.analytics.ClickReporter;
import app.mvp.contract.StringCallback5;
import app.ui.dialog.DialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class SafeCancelClickListener implements View.OnClickListener {
   public final SafeCancelActivity activity;
   public final String itemId;
   public final DialogBuilder callback;

   @Override
   public final void onClick(View view) {
      ClickReporter.reportViewClick(view);
      StringCallback5 viewModel = this.activity.viewModel;
      // An unset view model throws UninitializedPropertyAccessException, so the item is not passed
      // on and the dialog stays open.
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }

      viewModel.onString(this.itemId);
      this.callback.dismiss();
   }

   public SafeCancelClickListener(SafeCancelActivity activity, String itemId, DialogBuilder callback) {
      this.activity = activity;
      this.itemId = itemId;
      this.callback = callback;
   }
}
