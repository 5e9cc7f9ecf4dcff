/*
 * Handles two buttons of a dialog tied to a RewardAdHelper. Both dismiss the dialog held in first;
 * mode 0 then reports the string in fourth with "0" to the helper's callback, while mode 1 asks
 * the helper in second to show the ad for that string.
 */
package unnamed;

import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;
import app.home.RewardAdHelper;

public final class MultiClickListener implements View.OnClickListener {
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public MultiClickListener(int mode, Object first, Object second, Object third, Object fourth) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        ClickReporter.reportViewClick(v);
        ((DialogBuilder) first).dismiss();
        // With no callback set, dismissing the dialog is the only effect.
        if (((RewardAdHelper) second).callback != null) ((RewardAdHelper) second).callback.onPair((String) fourth, "0");
        break;
      case 1:
        ClickReporter.reportViewClick(v);
        ((DialogBuilder) first).dismiss();
        RewardAdHelper.showAd((RewardAdHelper) second, (String) fourth, 1);
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }
}
