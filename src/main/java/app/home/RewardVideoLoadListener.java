/*
 * Receives the result of a reward video ad load. On a load error it reports at once through
 * RewardAdHelper.onRewardResult with the stored position and tag; on success it shows the first ad
 * in the owner's activity. The interaction listener reports on reward verification after setting
 * the owner's rewarded flag, on a play error, and on dismissal only if no report came first.
 */
package app.home;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final int position;
    public final RewardAdHelper owner;
    public final String tag;

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        RewardAdHelper.onRewardResult(this.owner, this.position, this.tag);
    }

    @Override
    public void onRewardVideoAdLoad(List<? extends KsRewardVideoAd> list) {
        // A null or empty list shows nothing and reports no result, unlike onError.
        if (list != null && (!list.isEmpty())) {
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                // Each reporting path sets this flag, so a later page dismissal does not report a
                // second time.
                private boolean reported;

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onPageDismiss() {
                    // Closing before any result reports the result without marking a reward.
                    if (!reported) {
                        reported = true;
                        RewardAdHelper.onRewardResult(owner, position, tag);
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                }

                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onRewardVerify() {
                    reported = true;
                    // The flag is set before onRewardResult runs, so it is already true during
                    // that call.
                    owner.rewarded = true;
                    RewardAdHelper.onRewardResult(owner, position, tag);
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    reported = true;
                    RewardAdHelper.onRewardResult(owner, position, tag);
                }
            });
            ksRewardVideoAd.showRewardVideoAd(this.owner.getActivity(), null);
        }
    }

    public RewardVideoLoadListener(RewardAdHelper rewardAdHelper, int i, String str) {
        this.owner = rewardAdHelper;
        this.position = i;
        this.tag = str;
    }
}
