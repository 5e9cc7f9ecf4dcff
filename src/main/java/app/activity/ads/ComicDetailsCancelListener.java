/*
 * Dismisses ComicDetailsActivity's dialog field when a dialog this listener is attached to is
 * cancelled.
 */
package app.activity.ads;

import android.content.DialogInterface;

import app.ui.dialog.DialogBuilder;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;

public final class ComicDetailsCancelListener implements DialogInterface.OnCancelListener {
    public final ComicDetailsActivity activity;

    public ComicDetailsCancelListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }

     @Override
     public final void onCancel(DialogInterface dialogInterface) {
         DialogBuilder dialog = this.activity.dialog;
         // The field is read at cancel time and may be null, in which case nothing happens.
         if (dialog != null) {
             dialog.dismiss();
         }
     }
}
