/*
 * Handles interstitial ad load results for the book screen. When at least one ad arrives, it shows
 * the first one over BookActivity with sound on; load errors and request counts are ignored.
 */
package app.activity.ads;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.ixnovel.comic.mvvm.view.activity.BookActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BookAdListener implements KsLoadManager.InterstitialAdListener {
   public final BookActivity activity;

   @Override
   public void onError(int i, String s) {
      Intrinsics.checkNotNullParameter(s, "s");
   }

   @Override
   public void onInterstitialAdLoad(List<? extends KsInterstitialAd> list) {
      // A null or empty list shows nothing, and only the first ad in a longer list is shown.
      if (list != null && !list.isEmpty()) {
         KsInterstitialAd ad = list.get(0);
         BookActivity bookActivity = this.activity;
         Objects.requireNonNull(bookActivity);
         // Requested orientation 0 is Android's landscape constant, so the ad plays landscape only
         // when the activity is locked to landscape; sensor or unspecified orientations give
         // portrait.
         KsVideoPlayConfig vidConfig = (new KsVideoPlayConfig.Builder()).videoSoundEnable(true).showLandscape(((Activity)this.activity).getRequestedOrientation() == 0).build();
         Intrinsics.checkNotNullExpressionValue(vidConfig, "KsVideoPlayConfig.Builde\u2026APE)\n            .build()");
         ad.showInterstitialAd((Activity)this.activity, vidConfig);
      }
   }

   @Override
   public void onRequestResult(int i) {
   }

   public BookAdListener(BookActivity activity) {
      this.activity = activity;
   }
}
