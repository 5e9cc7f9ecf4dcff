/*
 * Shows the first loaded interstitial ad on the recommendation list, with sound on and orientation
 * matched to the activity. Request results and load errors produce no visible effect.
 */
package app.activity.ads;

import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    public final RecommendListActivity activity;

    public InterstitialLoadListener(RecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
        // With a null or empty list nothing is shown.
        if (!(list == null || list.isEmpty())) {
            KsInterstitialAd ksInterstitialAd = list.get(0);
            // Landscape is chosen only when the requested orientation equals
            // SCREEN_ORIENTATION_LANDSCAPE exactly. Other landscape variants, such as sensor
            // landscape, are shown in portrait mode.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .build();
            ksInterstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkNotNullParameter(s, "s");

    }
}
