/*
 * Click handler on the wallet screen that reports the click and dismisses the activity's dialog
 * builder, doing nothing further when no dialog is held.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.WalletActivity;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;

public final class WalletClickListener implements View.OnClickListener {
   public final WalletActivity activity;

   @Override
   public final void onClick(View view) {
      ClickReporter.reportViewClick(view);
      DialogBuilder dialog = this.activity.dialogBuilder;
      if (dialog != null) {
         dialog.dismiss();
      }
   }

   public WalletClickListener(WalletActivity activity) {
      this.activity = activity;
   }
}
