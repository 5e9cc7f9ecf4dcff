/*
 * On every scroll of the reader's list, passes the first visible item position to
 * showChapterContent, keeping the chapter display in step with scrolling.
 */
package app.activity.ads;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class ReadScrollListener extends RecyclerView.OnScrollListener {
   public final ComicReadActivityV2 activity;

   @Override
   public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

      try {
         super.onScrolled(recyclerView, dx, dy);
         LinearLayoutManager manager = this.activity.layoutManager;
         // Before a layout manager is set, nothing is updated.
         if (manager != null) {
            int cur = manager.findFirstVisibleItemPosition();
            this.activity.showChapterContent(cur, true);
         }

      } catch (Exception e) {
         // Exceptions are caught and dropped, so a failure inside a scroll callback does not crash
         // the reader.
         e.getMessage();
      }
   }

   public ReadScrollListener(ComicReadActivityV2 activity) {
      this.activity = activity;
   }
}
