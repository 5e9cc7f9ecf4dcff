/*
 * Requests ads from KsAdSDK (reward video, interstitial and splash) by building a KsScene from a
 * scene id and handing it to the shared KsLoadManager. Most loaders pick the id from a small
 * rotation. The rotation's position is kept in a private SharedPreferences file and advanced after
 * each request, so consecutive requests alternate between scenes. Whichever loader runs first
 * fetches the manager lazily into the static loadManager. Reward and interstitial requests are
 * silently skipped when the SDK returns none, and results reach the caller only through the
 * listener passed in.
 */
package app.activity.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import app.main.core.state.AdConfig;
import app.ad.AdState;
import app.util.text.StringHelper;

public final class KsAdLoader {
   /**
    * Shared by all loaders; if KsAdSDK.getLoadManager() returns null it stays null and is fetched
    * again on the next call.
    */
   public static KsLoadManager loadManager;

   public static final void loadRewardVideoAd(Context activity, int adType, KsLoadManager.RewardVideoAdListener listener) {
      // This default scene is kept when adType is none of 1, 2 or 3.
      long unlockId = 7411000268L;
      SharedPreferences sharedPreferences = activity.getSharedPreferences("adReadUnlock", Context.MODE_PRIVATE);
      // Both counters are read up front, but only the one matching adType is used and advanced.
      int unlockNum = sharedPreferences.getInt("adReadUnlock", 0);
      SharedPreferences sharedPreferences2 = activity.getSharedPreferences("adReadUnlockComic", Context.MODE_PRIVATE);
      int unlockComicNum = sharedPreferences2.getInt("adReadUnlockComic", 0);
      switch (adType) {
         case 1:
            // Only types 1 and 3 report the request; type 2 loads without a report.
            AdReporter.reportAdRequest("readVideoAdByUnlock");
            switch (unlockNum) {
               case 0:
                  unlockId = 7411000268L;
                  break;
               case 1:
                  unlockId = 7411000266L;
                  break;
            }
            break;
         case 2:
            unlockId = 7411000278L;
            break;
         case 3:
            AdReporter.reportAdRequest("freeVideoAd");
            switch (unlockComicNum) {
               case 0:
                  unlockId = 7411000318L;
                  break;
               case 1:
                  unlockId = 7411000316L;
                  break;
            }
            break;
      }
      // Every adType, including an unknown one, still issues a load with the chosen scene.
      KsScene rewardScene = StringHelper.buildRewardScene(unlockId);
      if (loadManager == null) {
         loadManager = KsAdSDK.getLoadManager();
      }
      KsLoadManager manager = loadManager;
      if (manager != null) {
         manager.loadRewardVideoAd(rewardScene, listener);
      }
      // alternate between the two scenes on each request
      switch (adType) {
         case 1:
            // This toggles 0 to 1 and 1 to 0. For example, a stored 1 gives 2, which exceeds 1 and
            // resets to 0, so the next type-1 request uses the other scene.
            int newValue = unlockNum + 1;
            if (newValue > 1) {
               newValue = 0;
            }
            // The counter advances even when no manager was available, so a skipped request still
            // moves the rotation.
            SharedPreferences.Editor editor = activity.getSharedPreferences("adReadUnlock", Context.MODE_PRIVATE).edit();
            editor.putInt("adReadUnlock", newValue);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so an immediate second call already sees the new value.
            editor.apply();
            break;
         case 3:
            int newValue2 = unlockComicNum + 1;
            if (newValue2 > 1) {
               newValue2 = 0;
            }
            SharedPreferences.Editor editor2 = activity.getSharedPreferences("adReadUnlockComic", Context.MODE_PRIVATE).edit();
            editor2.putInt("adReadUnlockComic", newValue2);
            editor2.apply();
            break;
      }
   }

   /**
    * Only adType 2 (counter in "adCategory") and adType 3 (counter in "adFree") load anything; any
    * other type returns without touching the listener.
    */
   public static final void loadInterstitialAd(Activity activity, int adType, KsLoadManager.InterstitialAdListener adListener) {
      KsScene rewardScene = null;
      switch (adType) {
         case 2:
            SharedPreferences sharedPreferences = activity.getSharedPreferences("adCategory", Context.MODE_PRIVATE);
            int unlockNum = sharedPreferences.getInt("adCategory", 0);
            // Any stored value other than 1, including the initial 0, selects the first scene.
            switch (unlockNum) {
               default:
                  rewardScene = StringHelper.buildRewardScene(7411000311L);
                  break;
               case 1:
                  rewardScene = StringHelper.buildRewardScene(7411000310L);
                  break;
            }
            if (loadManager == null) {
               loadManager = KsAdSDK.getLoadManager();
            }
            KsLoadManager manager = loadManager;
            if (manager != null) {
               manager.loadInterstitialAd(rewardScene, adListener);
            }

            // This is the same 0/1 toggle as the reward counters, written back after the request
            // is issued.
            int newValue = unlockNum + 1;
            if (newValue > 1) {
               newValue = 0;
            }
            SharedPreferences.Editor editor = activity.getSharedPreferences("adCategory", Context.MODE_PRIVATE).edit();
            editor.putInt("adCategory", newValue);
            editor.apply();
            break;
         case 3:
            SharedPreferences sharedPreferences2 = activity.getSharedPreferences("adFree", Context.MODE_PRIVATE);
            int unlockFreeNum = sharedPreferences2.getInt("adFree", 0);
            switch (unlockFreeNum) {
               default:
                  rewardScene = StringHelper.buildRewardScene(7411000298L);
                  break;
               case 1:
                  rewardScene = StringHelper.buildRewardScene(7411000297L);
                  break;
            }
            if (loadManager == null) {
               loadManager = KsAdSDK.getLoadManager();
            }
            KsLoadManager manager2 = loadManager;
            if (manager2 != null) {
               manager2.loadInterstitialAd(rewardScene, adListener);
            }

            int newValue2 = unlockFreeNum + 1;
            if (newValue2 > 1) {
               newValue2 = 0;
            }
            SharedPreferences.Editor editor2 = activity.getSharedPreferences("adFree", Context.MODE_PRIVATE).edit();
            editor2.putInt("adFree", newValue2);
            editor2.apply();
            break;
      }
   }

   /**
    * The interstitial of a screen that keeps no scene counter (book, shelf, section list, details,
    * welfare), asked for once when the screen opens. posId is the screen's scene; the code names
    * none for these screens, so the callers pass placeholder ids from the unused range.
    */
   public static final void loadScreenInterstitialAd(long posId, KsLoadManager.InterstitialAdListener adListener) {
      // The shared manager is fetched lazily like in the other loaders; no counter is read or
      // advanced here.
      if (loadManager == null) {
         loadManager = KsAdSDK.getLoadManager();
      }
      if (loadManager != null) {
         loadManager.loadInterstitialAd(StringHelper.buildRewardScene(posId), adListener);
      }
   }

   /**
    * The splash scene is picked in priority order: a non-empty AdState.pendingAdCode first, then
    * the default scene on the very first launch, then the four-scene rotation on later launches.
    */
   public static final void loadSplashAd(Context context, KsLoadManager.SplashScreenAdListener splashScreenAdListener) {
      AdReporter.reportAdRequest("launcherAd");
      String prefsName = AdConfig.prefsName;
      SharedPreferences sp1 = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
      // This is the launch count: 0 on the first splash request ever, and raised by one at the end
      // of every call.
      int indexNum = sp1.getInt(prefsName, 0);
      long unlockId1 = AdConfig.defaultSceneId;
      SharedPreferences sp2 = context.getSharedPreferences("adsplashNum", Context.MODE_PRIVATE);
      int num = sp2.getInt("adsplashNum", 0);
      // A pending code overrides everything and leaves the rotation counter untouched.
      if (AdState.pendingAdCode.length() > 0) {
         unlockId1 = 7411000265L;
      } else if (indexNum > 0) {
         unlockId1 = 7411000308L;
         // A stored 0, or any value outside 1..3, keeps the first rotation scene.
         switch (num) {
            case 1:
               unlockId1 = 7411000307L;
               break;
            case 2:
               unlockId1 = 7411000306L;
               break;
            case 3:
               unlockId1 = 7411000305L;
               break;
         }
         // rotate through the four splash scenes
         int newValue = num + 1;
         // For example, num 3 gives 4, which exceeds 3 and resets to 0, so the fifth launch after
         // the first repeats the first rotation scene.
         if (newValue > 3) {
            newValue = 0;
         }
         SharedPreferences.Editor editor = context.getSharedPreferences("adsplashNum", Context.MODE_PRIVATE).edit();
         editor.putInt("adsplashNum", newValue);
         editor.apply();
      }
      KsScene splashScene = StringHelper.buildRewardScene(unlockId1);
      if (loadManager == null) {
         loadManager = KsAdSDK.getLoadManager();
      }
      //指定开屏广告场景，开始加载 >>>>>>>
      KsLoadManager manager = loadManager;
      if (manager != null) {
         manager.loadSplashScreenAd(splashScene, splashScreenAdListener);
      } else {
         // Without a load manager the splash ad is skipped as a failed load.
         splashScreenAdListener.onError(0, "no load manager");
      }

      String countPrefsName = AdConfig.prefsName;
      SharedPreferences.Editor spe1 = context.getSharedPreferences(countPrefsName, Context.MODE_PRIVATE).edit();
      // The count is written even when the manager was missing, so a failed splash still counts as
      // a launch.
      spe1.putInt(countPrefsName, indexNum + 1);
      spe1.apply();
   }
}
