/*
 * When the reader's dialog is cancelled, it dismisses the activity's readerDialog and then
 * finishes the reading activity, so cancelling that dialog leaves the reader.
 */
package app.activity.ads;

import android.content.DialogInterface;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import app.ui.dialog.DialogBuilder;

final public class ComicReadCancelListener implements DialogInterface.OnCancelListener {

    public final ComicReadActivityV2 activity;
    public ComicReadCancelListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        DialogBuilder dialogBuilder = this.activity.readerDialog;
        dialogBuilder.dismiss();
        activity.finish();
    }
}
