/*
 * Receives interstitial ad load results for FreeActivity. The request-result and error callbacks
 * do nothing. A successful load stores the first ad in the activity's ad field and shows it at
 * once with sound on.
 */
package app.activity.ads;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.FreeActivity;

import java.util.List;
import java.util.Objects;

public final class FreeAdLoadListener implements KsLoadManager.InterstitialAdListener {
    public final FreeActivity activity;

    public FreeAdLoadListener(FreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestResult(int var1) {
    }

    @Override
    public void onError(int i, String string) {
    }

    @Override
    public void onInterstitialAdLoad(List<? extends KsInterstitialAd> ad) {
        // A null or empty list is ignored, so the ad field keeps its previous value and nothing is
        // shown.
        if (!(ad == null || ad.isEmpty())) {
            FreeActivity freeActivity = activity;
            Object obj = ad.get(0);
            freeActivity.ad = (KsInterstitialAd) obj;
            KsInterstitialAd ksInterstitialAd = activity.ad;
            // Throws if the list's first element was null.
            Objects.requireNonNull(ksInterstitialAd);
            // Plays in landscape only when the activity is locked to landscape (orientation 0).
            ksInterstitialAd.showInterstitialAd(activity, new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape((activity.getRequestedOrientation() != 0 ? false : true))
                    .build());
        }
    }
}
