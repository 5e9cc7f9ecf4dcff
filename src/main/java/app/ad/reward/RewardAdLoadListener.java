/*
 * Receives the result of a reward video ad request and, when at least one ad arrives, stores it in
 * the shared AdState singleton so later code can read it from rewardVideoAd. Errors and request
 * counts change no state.
 */
package app.ad.reward;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.ixnovel.comic.app.service.AdService;

import java.util.List;

import app.ad.AdState;

public final class RewardAdLoadListener implements KsLoadManager.RewardVideoAdListener {

    public final AdService adService;

    public RewardAdLoadListener(AdService service) {
      adService = service;
    }

    @Override
    public void onError(int code, String msg) {
        String tag = adService.tag;
    }

    @Override
    public void onRequestResult(int count) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        String tag;

        boolean empty;

        // A null or empty list leaves whatever ad was stored before in place.
        empty = list == null || list.isEmpty();
        if (!empty) {

         tag = adService.tag;
        // Only the first ad is kept; any others in the list are dropped.
        KsRewardVideoAd ad = list.get(0);
        AdState.INSTANCE.rewardVideoAd = ad;

        }

    }
}
