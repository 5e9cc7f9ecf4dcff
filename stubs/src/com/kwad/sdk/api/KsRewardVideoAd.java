// Stand-in for the vendor ad SDK (not served by any registry): a reward video ad, shown as a
// plain "AD" dialog. The video "plays" right away and the reward is granted; the page is
// dismissed when the user closes the dialog.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        final RewardAdInteractionListener l = listener;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(KsAdSDK.adView(activity));
        if (l != null) {
            dialog.setOnDismissListener(d -> l.onPageDismiss());
        }
        dialog.show();
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onVideoPlayStart();
                l.onVideoPlayEnd();
                l.onRewardVerify();
            });
        }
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
