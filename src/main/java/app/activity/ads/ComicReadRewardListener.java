/*
 * Forwards a verified reward from a reward video to the comic reader, together with the position
 * given at construction. Every other playback event is ignored.
 */
package app.activity.ads;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ComicReadActivityV2 activity;
    /**
     * Handed back unchanged to handleRewardAction; this class never reads it for anything else.
     */
    public final int position;

    public ComicReadRewardListener(ComicReadActivityV2 activity, int position) {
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
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int i, int i2) {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoSkipToEnd(long j) {
    }

    @Override
    public void onRewardVerify() {
        // Only reward verification triggers the action, so closing or skipping the video before
        // that grants nothing.
        ComicReadActivityV2.handleRewardAction(activity, position);
    }

    @Override
    public void onRewardStepVerify(int i, int i2) {
    }
}
