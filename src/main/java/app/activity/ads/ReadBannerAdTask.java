/*
 * Runs each time its subscription emits. It requests one feed ad for the reading screen from one
 * of four ad slots chosen by a counter in SharedPreferences, advances that counter, and schedules
 * a HideAdAnimationTask eleven seconds later. The counter lives under the key "numByReadBottom" in
 * a private preferences file of that name, so the rotation continues across app runs. The shared
 * KsAdLoader.loadManager is created on first use.
 */
package app.activity.ads;

import android.content.Context;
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
import kotlin.jvm.internal.Intrinsics;

public final class ReadBannerAdTask extends KeyedSubscriber {
   public final ComicReadActivityV2 activity;

   @Override
   public void onNext(Object valueInput) {
      ((Number)valueInput).longValue();
      ComicReadActivityV2 readActivity = this.activity;
      Objects.requireNonNull(readActivity);
      ComicFeedAdListener adListener = new ComicFeedAdListener(readActivity);
      AdReporter.reportAdRequest("readBannerAd");
      Intrinsics.checkNotNull(readActivity);
      Intrinsics.checkNotNullParameter(readActivity, "context");
      String title = "numByReadBottom";
      Intrinsics.checkNotNullParameter(title, "title");
      int value = readActivity.getSharedPreferences(title, Context.MODE_PRIVATE).getInt(title, 0);
      // Each load takes the next of four feed ad slots in turn
      long posId = 7411000277L;
      // Stored 0 maps to the slot ending 277, 1 to 276, 2 to 275 and 3 to 274; any other value
      // falls back to the default.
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
      if (KsAdLoader.loadManager == null) {
         KsAdLoader.loadManager = KsAdSDK.getLoadManager();
      }

      KsLoadManager manager = KsAdLoader.loadManager;
      Intrinsics.checkNotNull(adListener);
      if (manager != null) {
         // With no load manager available nothing is requested, but the counter still advances
         // below.
         manager.loadConfigFeedAd(scene, adListener);
      }
      int nextValue = ++value;
      // Wraps after 3: a stored 3 becomes 4 here and is saved as 0, a stored 1 is saved as 2, and
      // an out-of-range value such as 7 also resets to 0.
      if (value > 3) {
         nextValue = 0;
      }

      Intrinsics.checkNotNullParameter(readActivity, "context");
      Intrinsics.checkNotNullParameter(title, "title");
      SharedPreferences.Editor editor = readActivity.getSharedPreferences(title, Context.MODE_PRIVATE).edit();
      editor.putInt(title, nextValue);
      editor.apply();
      long delay = 11L;

      TimeUnit unit = TimeUnit.SECONDS;
      io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
      Objects.requireNonNull(unit, "unit is null");
      Objects.requireNonNull(scheduler, "scheduler is null");
      // The timer fires on the computation scheduler and the result is observed on the main
      // thread, so HideAdAnimationTask runs on the UI thread.
      io.reactivex.Observable.timer(Math.max(delay, 0L), unit, scheduler).subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new HideAdAnimationTask(this, this.key));
   }

   public ReadBannerAdTask(ComicReadActivityV2 activity, String key) {
      super(key);
      this.activity = activity;
   }
}
