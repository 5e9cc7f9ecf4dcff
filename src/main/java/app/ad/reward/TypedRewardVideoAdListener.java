/*
 * Handles the outcome of a reward video ad load and files the first returned ad into one of two
 * AdState slots, chosen by the type given at construction. Errors and request counts change no
 * state.
 */
package app.ad.reward;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.ixnovel.comic.app.service.AdService;

import java.util.List;

import app.ad.AdState;

public final class TypedRewardVideoAdListener implements KsLoadManager.RewardVideoAdListener{

    public final AdService adService;
    /**
     * Selects the target slot: 1 writes extraRewardVideoAd, 3 writes rewardVideoAd, and any other
     * value stores nothing.
     */
    public final int adType;

    public TypedRewardVideoAdListener(AdService service, int type) {
      adService = service;
      adType = type;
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

        // A null or empty result keeps whatever ad each slot held before.
        empty = list == null || list.isEmpty();
        if (!empty) {

        tag = adService.tag;
        KsRewardVideoAd ad = list.get(0);
        // For example, a listener built with type 2 receives the ad but drops it, leaving both
        // slots unchanged.
        switch (adType) {
            case 1:
                AdState.INSTANCE.extraRewardVideoAd = ad;
                break;
            case 3:
                AdState.INSTANCE.rewardVideoAd = ad;
                break;
            }
        }
        }
}
