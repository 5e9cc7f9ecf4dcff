/*
 * Handles the Ks ad SDK's interstitial load callback for the search screen by showing the first
 * loaded ad over the search activity. Sound is always enabled, and landscape display follows the
 * activity's requested orientation. Request results and errors only run the Kotlin-style null
 * check on the message.
 */
package app.activity.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.SearchActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final public class SearchInterstitialListener implements KsLoadManager.InterstitialAdListener {

    public final SearchActivity activity;
    public SearchInterstitialListener(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {

        // A null or empty list shows nothing, and only the first ad is used when several load.
        if ((list == null || list.isEmpty()) != true) {
            KsInterstitialAd mInterstitialAd = list.get(0);
            SearchActivity searchActivity = this.activity;
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A requested orientation of 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, the only
            // case that plays the ad in landscape.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(activity.getRequestedOrientation() != 0 ? false:true).build();
            Intrinsics.checkNotNullExpressionValue(build, "KsVideoPlayConfig.Builde…APE)\n            .build()");
            mInterstitialAd.showInterstitialAd(searchActivity, build);
        }
    }

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onError(int i, String str) {
        // A null message throws here; otherwise the error is ignored.
        Intrinsics.checkNotNullParameter(str, "s");
    }

}
