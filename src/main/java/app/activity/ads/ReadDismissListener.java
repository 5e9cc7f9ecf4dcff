/*
 * When the attached dialog is dismissed, calls showRewardVideo(2) on ComicReadActivityV2, but only
 * while its rewardPending flag is true; otherwise nothing happens.
 */
package app.activity.ads;

import android.content.DialogInterface;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ReadDismissListener implements DialogInterface.OnDismissListener {
    public final ComicReadActivityV2 activity;

    public ReadDismissListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

     @Override
     public final void onDismiss(DialogInterface dialogInterface) {
         ComicReadActivityV2 readActivity = this.activity;
         if (readActivity.rewardPending) {
             readActivity.showRewardVideo(2);
         }
     }
}
