/*
 * Reacts to SetUpActivity's compound button changing state. It passes the button to ClickReporter
 * first, then sends the new state to the activity's AutoBuyViewModel. Nothing is sent while the
 * activity's setting field is null.
 */
package app.activity.ads;

import android.widget.CompoundButton;

import app.analytics.ClickReporter;
import app.comic.core.mvvm.viewmodel.AutoBuyViewModel;
import com.ixnovel.comic.mvvm.view.activity.SetUpActivity;

public final class AutoBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetUpActivity activity;

    public AutoBuyCheckListener(SetUpActivity activity) {
        this.activity = activity;
    }

     @Override
     public final void onCheckedChanged(CompoundButton button, boolean checked) {
         ClickReporter.reportViewClick(button);
         SetUpActivity activity = this.activity;
         if (activity.setting != null) {
             AutoBuyViewModel autoBuyViewModel = activity.autoBuyViewModel;
             // Encodes the new state as "1" for checked and "0" for unchecked.
             autoBuyViewModel.onString(checked ? "1" : "0");
         }
     }
}
