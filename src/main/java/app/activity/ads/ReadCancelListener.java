/*
 * When the attached dialog is cancelled, dismisses ComicReadActivityV2's loginDialog if that field
 * is set.
 */
package app.activity.ads;

import android.content.DialogInterface;

import app.ui.dialog.DialogBuilder;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ReadCancelListener implements DialogInterface.OnCancelListener {
    public final ComicReadActivityV2 activity;

    public ReadCancelListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

     @Override
     public final void onCancel(DialogInterface dialogInterface) {
         DialogBuilder dialog = this.activity.loginDialog;
         // A null loginDialog makes the cancel a no-op.
         if (dialog != null) {
             dialog.dismiss();
         }
     }
}
