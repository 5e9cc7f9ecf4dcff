/*
 * Receives the splash ad load result on the launcher screen. Both success and error start
 * SplashRotationActivity and finish the launcher, so the app moves on whether or not an ad
 * arrived. A loaded ad is handed over through the static AdState.splashAd, and an error sets that
 * slot to null so an ad from an earlier load is not carried forward. onRequestResult only formats
 * the current time and changes no state.
 */
package app.activity.ads;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.ixnovel.comic.mvvm.view.activity.LauncherActivity;
import com.ixnovel.comic.mvvm.view.activity.SplashRotationActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.ad.AdState;
import app.util2.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

public final class LauncherAdListener implements KsLoadManager.SplashScreenAdListener {
   public final LauncherActivity activity;

   public LauncherAdListener(LauncherActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(int code, String msg) {
      Intrinsics.checkNotNullParameter(msg, "msg");
      // Cleared before navigating, so the slot holds no ad while the rotation screen starts.
      AdState.splashAd = null;
      LauncherActivity launcherActivity = this.activity;
      Objects.requireNonNull(launcherActivity);
      Map map = new HashMap();
      map.put("errorMsg", msg);
      map.put("errorCode", code);
      String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
      Intrinsics.checkNotNullExpressionValue(time, "formatter.format(curDate)");
      map.put("time", time);
      launcherActivity = this.activity;
      Objects.requireNonNull(launcherActivity);
      // The next screen is started first and this one finished after, so the launcher does not
      // remain on the back stack.
      ActivityStack.startActivity(SplashRotationActivity.class);
      launcherActivity.finish();
   }

   @Override
   public void onRequestResult(int count) {
      LauncherActivity launcherActivity = this.activity;
      Objects.requireNonNull(launcherActivity);
      Map map = new HashMap();
      String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
      Intrinsics.checkNotNullExpressionValue(time, "formatter.format(curDate)");
      map.put("time", time);
   }

   @Override
   public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
      LauncherActivity launcherActivity = this.activity;
      Objects.requireNonNull(launcherActivity);
      Map map = new HashMap();
      String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
      Intrinsics.checkNotNullExpressionValue(time, "formatter.format(curDate)");
      map.put("time", time);
      // Set before the activity switch; the switch carries no extras, so this static field is the
      // only place the loaded ad is kept.
      AdState.splashAd = ad;
      launcherActivity = this.activity;
      Objects.requireNonNull(launcherActivity);
      ActivityStack.startActivity(SplashRotationActivity.class);
      launcherActivity.finish();
   }
}
