// Stand-in for the vendor ad SDK (not served by any registry): a reward video ad, shown as a
// plain "AD" dialog. The video plays for VIDEO_MILLIS; watched through, it ends and the reward is
// verified; the page is dismissed when the user closes the dialog, and closing it before the end
// stops the video with no reward.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {
    /** How long the video plays before the reward is verified. */
    public static final long VIDEO_MILLIS = 15000L;

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * config is not read, and onAdClicked, onVideoSkipToEnd and onVideoPlayError are never called
     * here; the real SDK applies the config and reports clicks, skips and playback errors.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(KsAdSDK.adView(activity));
        if (l != null) {
            Handler main = new Handler(Looper.getMainLooper());
            Runnable end = () -> {
                l.onVideoPlayEnd();
                l.onRewardVerify();
            };
            dialog.setOnDismissListener(d -> {
                main.removeCallbacks(end);
                l.onPageDismiss();
            });
            main.post(l::onVideoPlayStart);
            main.postDelayed(end, VIDEO_MILLIS);
        }
        dialog.show();
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
