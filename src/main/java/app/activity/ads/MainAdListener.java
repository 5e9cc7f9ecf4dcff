/*
 * Shows the first interstitial ad loaded for MainActivity with sound on, in landscape only when
 * the activity requests landscape orientation. It then reports the display under the
 * "shelfInstertitialAd" tag. Load errors and request results cause no action.
 */
package app.activity.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;

import java.util.List;
import java.util.Objects;

import app.activity.bridge.AdReporter;
import kotlin.jvm.internal.Intrinsics;

public final class MainAdListener implements KsLoadManager.InterstitialAdListener {
   public final MainActivity activity;

   public MainAdListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(int code, String s) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
      // A null or empty list ends here with no ad shown and nothing reported.
      if (list != null && !list.isEmpty()) {
         KsInterstitialAd ad = list.get(0);
         MainActivity mainActivity = this.activity;
         Objects.requireNonNull(mainActivity);
         mainActivity = this.activity;
         Objects.requireNonNull(mainActivity);

         Intrinsics.checkNotNullParameter((Activity)mainActivity, "activity");
         // Orientation 0 is Android's landscape constant; any other requested orientation gives a
         // portrait ad.
         KsVideoPlayConfig vidConfig = (new KsVideoPlayConfig.Builder()).videoSoundEnable(true).showLandscape(mainActivity.getRequestedOrientation() == 0).build();
         Intrinsics.checkNotNullExpressionValue(vidConfig, "KsVideoPlayConfig.Builde\u2026APE)\n            .build()");
         ad.showInterstitialAd((Activity)this.activity, vidConfig);
         // Reported as soon as showing is requested; no callback from the ad itself gates this
         // report.
         AdReporter.reportAdShow("shelfInstertitialAd");
      }

   }

   @Override
   public void onRequestResult(int i) {
   }
}
