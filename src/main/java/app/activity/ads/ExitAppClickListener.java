/*
 * Closes the whole app from a MainActivity dialog. It dismisses the dialog, finishes every
 * activity in ActivityStack that is not already finishing, finishes MainActivity, and then ends
 * the process.
 */
package app.activity.ads;

import android.app.Activity;
import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;

import java.util.Iterator;

public final class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final DialogBuilder parent;

    public ExitAppClickListener(MainActivity activity, DialogBuilder parent) {
        this.activity = activity;
        this.parent = parent;
    }

     @Override
     public final void onClick(View view) {
         ClickReporter.reportViewClick(view);
         parent.dismiss();
         Iterator it = ActivityStack.activities.iterator();
         while (it.hasNext()) {
             Activity a = (Activity) it.next();
             if (!a.isFinishing()) {
                 a.finish();
             }
         }
         activity.finish();
         // System.exit(0) ends the process right after the finish calls, so no code after this
         // line runs.
         System.exit(0);
     }
}
