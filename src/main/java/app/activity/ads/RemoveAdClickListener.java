/*
 * Click handler in the reader that reports the click and opens VipActivityV3 for removing ads. It
 * passes "removeAd" under the key "form" and the current comic id as extras.
 */
package app.activity.ads;

import android.os.Bundle;
import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.analytics.ClickReporter;
import app.util2.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdClickListener implements View.OnClickListener {
   public final ComicReadActivityV2 activity;

   @Override
   public final void onClick(View view) {
      ClickReporter.reportViewClick(view);
      ComicReadActivityV2 readActivity = this.activity;
      Objects.requireNonNull(readActivity);
      Map map = new HashMap();
      String time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
      Intrinsics.checkNotNullExpressionValue(time, "formatter.format(curDate)");
      map.put("time", time);
      String comicId = this.activity.comicId;
      Bundle bundle = new Bundle();
      bundle.putString("form", "removeAd");
      // The comic id is read from the activity at click time and may be null; Bundle.putString
      // stores a null value as given.
      bundle.putString("comicId", comicId);
      ActivityStack.startActivityWithExtras(VipActivityV3.class, bundle);
   }

   public RemoveAdClickListener(ComicReadActivityV2 activity) {
      this.activity = activity;
   }
}
