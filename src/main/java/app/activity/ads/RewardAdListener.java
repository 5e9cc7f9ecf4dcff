/*
 * Listens to a reward video ad for ComicReadActivityV2. Of all its callbacks, only reward
 * verification acts: it calls the activity's handleRewardAction with the position fixed at
 * construction. Clicks, dismissal, step verification, playback and skip events are ignored.
 */
package app.activity.ads;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class RewardAdListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ComicReadActivityV2 activity;
    public final int position;

    public RewardAdListener(ComicReadActivityV2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onPageDismiss() {
    }

    @Override
    public void onRewardStepVerify(int v, int v1) {
    }

    @Override
    public void onRewardVerify() {
        int position = this.position;
            // The position is passed through unchanged; what it selects is up to
            // handleRewardAction.
            ComicReadActivityV2.handleRewardAction(this.activity, position);
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int v, int v1) {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoSkipToEnd(long v) {
    }
}
