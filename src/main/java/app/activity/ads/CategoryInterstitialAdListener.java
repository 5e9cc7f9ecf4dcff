/*
 * Receives the result of an interstitial ad load for CategoryActivity and shows the ad at once.
 * The first loaded ad is stored on the activity and played with sound, in landscape when the
 * activity asks for it. A load error is passed to the activity's failure handler.
 */
package app.activity.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.CategoryActivity;

import java.util.List;
import java.util.Objects;

public final class CategoryInterstitialAdListener implements KsLoadManager.InterstitialAdListener {

    public final CategoryActivity activity;

    @Override
    public void onRequestResult(int i) {
    }

    public CategoryInterstitialAdListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
        // A null or empty list shows nothing and does not count as a failure, so onAdLoadFailed is
        // not called.
        if (!(list == null || list.isEmpty())) {
            this.activity.interstitialAd = list.get(0);
            KsInterstitialAd interstitialAd = this.activity.interstitialAd;
            Objects.requireNonNull(interstitialAd);
            CategoryActivity activity2 = this.activity;
            Activity activity3 = this.activity;
            // Landscape playback only when the activity requests landscape orientation
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(activity3.getRequestedOrientation() == 0).build();
            interstitialAd.showInterstitialAd(activity2, build);
        }
    }

    @Override
    public void onError(int i, String str) {
        this.activity.onAdLoadFailed();
    }
}
