package app.activity.ads;

import android.content.SharedPreferences;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.activity.bridge.AdReporter;
import app.activity.bridge.KsAdLoader;
import app.cache.KeyedSubscriber;
import u1913.u1f75.u2161.u1c4f;

/**
 * On each emission, requests one feed ad for the reader, advances the slot counter and then
 * schedules HideAdAnimationTask.
 */
public final class ReadBannerAdTask extends KeyedSubscriber {
   public final ComicReadActivityV2 activity;

   @Override
   public void onNext(Object valueInput) {
      ((Number)valueInput).longValue();
      ComicReadActivityV2 readActivity = this.activity;
      Objects.requireNonNull(readActivity);
      ComicFeedAdListener adListener = new ComicFeedAdListener(readActivity);
      AdReporter.reportAdRequest("readBannerAd");
      u1c4f.ᡄ(readActivity);
      u1c4f.ᦏ(readActivity, "context");
      String title = "numByReadBottom";
      u1c4f.ᦏ(title, "title");
      // The counter lives in preferences under "numByReadBottom", so the rotation carries over
      // between sessions.
      int value = readActivity.getSharedPreferences(title, 0).getInt(title, 0);
      // Each load takes the next of four feed ad slots in turn
      long posId = 7411000277L;
      // Stored 0 to 3 each pick one slot. Any other stored value keeps the first slot.
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value == 3) {
                  posId = 7411000274L;
               }
            } else {
               posId = 7411000275L;
            }
         } else {
            posId = 7411000276L;
         }
      }

      KsScene scene = (new KsScene.Builder(posId)).adNum(1).build();
      // The load manager is created once and then shared through KsAdLoader.
      if (KsAdLoader.loadManager == null) {
         KsAdLoader.loadManager = KsAdSDK.getLoadManager();
      }

      KsLoadManager manager = KsAdLoader.loadManager;
      u1c4f.ᡄ(manager);
      u1c4f.ᡄ(adListener);
      manager.loadConfigFeedAd(scene, adListener);
      // The counter wraps after 3: a stored 3 becomes 4 and is saved as 0. Stored values above 3
      // also reset to 0.
      int nextValue = ++value;
      if (value > 3) {
         nextValue = 0;
      }

      u1c4f.ᦏ(readActivity, "context");
      u1c4f.ᦏ(title, "title");
      SharedPreferences.Editor editor = readActivity.getSharedPreferences(title, 0).edit();
      editor.putInt(title, nextValue);
      editor.apply();
      // The delay is in seconds. Math.max keeps it from going negative before HideAdAnimationTask
      // is subscribed.
      long delay = 11L;

      TimeUnit unit = TimeUnit.SECONDS;
      u2099.u18d8.u1f75 scheduler = u2099.u18d8.u1ba0.u18d8.ᣘ;
      Objects.requireNonNull(unit, "unit is null");
      Objects.requireNonNull(scheduler, "scheduler is null");
      new u2099.u18d8.u1912.u198f.u2161.u1efe(Math.max(delay, 0L), unit, scheduler).ᱏ(u2099.u18d8.u1ba0.u18d8.Ⅱ)
              .ᣘ(u2099.u18d8.u174b.u18d8.u18d8.ᣘ()).Ⅱ(new HideAdAnimationTask(this, this.activity.onPermissionsResolved()));
   }

   public ReadBannerAdTask(ComicReadActivityV2 activity, String key) {
      super(key);
      this.activity = activity;
   }
}
