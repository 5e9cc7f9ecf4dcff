/*
 * Shows the first interstitial ad of a loaded batch in the home fragment's activity, then records
 * the show under a name picked by adType. Request counts and load errors are ignored.
 */
package app.home;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import app.activity.bridge.AdReporter;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

public final class HomeTabInterstitialAdListener implements KsLoadManager.InterstitialAdListener {
    public final HomeFragment host;
    public final int adType;

    public HomeTabInterstitialAdListener(HomeFragment host, int adType) {
        this.host = host;
        this.adType = adType;
    }

    /**
     * Left empty, so the count of ads returned is not used.
     */
    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
        if (null != list && !list.isEmpty()) {
            // Only the first ad of the batch is shown; an empty or null list shows nothing.
            KsInterstitialAd inst = list.get(0);
            Activity activity = host.getActivity();
            // A detached fragment has no activity, so an ad that loads late is dropped without
            // being shown.
            if (activity == null) {
                return;
            }
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .videoSoundEnable(true)
                    .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    .build();
            inst.showInterstitialAd(activity, config);
            // Types 0 and 1 are reported under separate names after showing; any other type is
            // shown without a report.
            switch (adType) {
                case 0:
                    AdReporter.reportAdShow("hotInstertitialAd");
                    break;
                case 1:
                    AdReporter.reportAdShow("recommendInstertitialAd");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Left empty, so a failed load shows and reports nothing.
     */
    @Override
    public void onError(int i, String s) {

    }
}
