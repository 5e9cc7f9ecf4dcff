/*
 * Drives reward videos on the comic details screen. When the video page closes or playback fails,
 * it asks the activity to show the reward video again for the same position. When playback starts,
 * it shows a long toast built from a string resource. A negative position turns the re-show off.
 */
package app.activity.ads;

import android.widget.Toast;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;

import app.activity.bridge.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class DetailsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ComicDetailsActivity activity;
    public final int position;

    public DetailsRewardListener(ComicDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onPageDismiss() {
        // Any position of zero or more re-shows the video; -1, for example, leaves the activity as
        // it is.
        if (position >= 0) {
            activity.showRewardVideo(position);
        }
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int i, int i2) {
        if (position >= 0) {
            activity.showRewardVideo(position);
        }
    }

    @Override
    public void onVideoPlayStart() {
        String text = activity.getString(R.string.ad_reward_tip);
        // A null resource becomes the empty string, and an empty result suppresses the toast
        // below.
        text = (text != null ? StringDecoder.unscrambleWithSalt(text, "") : "");
        if (!Intrinsics.areEqual(text, "")) {
            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            Intrinsics.checkNotNullExpressionValue(toast, "toast");
            // Duration and text are set again on the toast just made, with the same values it was
            // created with.
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        }
    }

    @Override
    public void onVideoSkipToEnd(long j) {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onRewardStepVerify(int i, int i2) {
    }
}
