/*
 * Reacts to splash ad interaction: when the ad ends, fails to show or is skipped, each case sends
 * SplashRotationActivity to the main screen through navigateToMain. Clicks, show start and the
 * download tips dialog events are ignored.
 */
package app.activity.ads;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.ixnovel.comic.mvvm.view.activity.SplashRotationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
   public final SplashRotationActivity activity;

   @Override
   public void onAdClicked() {
   }

   @Override
   public void onAdShowEnd() {
      SplashRotationActivity splashActivity = this.activity;
      splashActivity.navigateToMain();
   }

   @Override
   public void onAdShowError(int i, String s) {
      // The error code and message only pass the null check; a display failure is handled the same
      // way as a normal end.
      Intrinsics.checkNotNullParameter(s, "s");
      SplashRotationActivity splashActivity = this.activity;
      splashActivity.navigateToMain();
   }

   @Override
   public void onAdShowStart() {
   }

   @Override
   public void onDownloadTipsDialogCancel() {
   }

   @Override
   public void onDownloadTipsDialogDismiss() {
   }

   @Override
   public void onDownloadTipsDialogShow() {
   }

   @Override
   public void onSkippedAd() {
      SplashRotationActivity splashActivity = this.activity;
      splashActivity.navigateToMain();
   }

   public SplashAdInteractionListener(SplashRotationActivity activity) {
      this.activity = activity;
   }
}
