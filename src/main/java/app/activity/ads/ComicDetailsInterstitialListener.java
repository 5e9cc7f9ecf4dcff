/*
 * Receives the Ks ad SDK's interstitial load callback for the comic details screen. It shows the
 * first loaded ad over that activity and then reports the show under a fixed key. Video sound is
 * always on. Request results and errors only run the Kotlin-style null check and display nothing.
 */
package app.activity.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.List;

import app.activity.bridge.AdReporter;
import kotlin.jvm.internal.Intrinsics;

final public class ComicDetailsInterstitialListener implements KsLoadManager.InterstitialAdListener {

    public final ComicDetailsActivity activity;
    public ComicDetailsInterstitialListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
        // Despite its name, this local only supplies the true branch of the landscape choice
        // below.
        boolean mIsLoading = true;
        // A null or empty list shows nothing and reports nothing; when several ads arrive, only
        // index 0 is used.
        if ((list == null || list.isEmpty()) != true) {
            KsInterstitialAd mInterstitialAd = list.get(0);
            ComicDetailsActivity comicDetailsActivity = this.activity;
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A requested orientation of 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the ad
            // plays landscape only when the activity asked for landscape.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(activity.getRequestedOrientation() != 0 ? false : mIsLoading).build();
            Intrinsics.checkNotNullExpressionValue(build, "KsVideoPlayConfig.Builde…APE)\n            .build()");
            mInterstitialAd.showInterstitialAd(comicDetailsActivity, build);
            // The show is reported only after showInterstitialAd returns normally.
            AdReporter.reportAdShow("comicDetialInstertitialAd");
        }
    }

    @Override
    public void onRequestResult(int i) {
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "s");
    }

}
