/*
 * Turns the reader's pull-to-refresh and load-more gestures into chapter navigation: refresh moves
 * to the previous chapter from the catalog, and load-more moves to the next. Each opens the
 * chapter through ComicReadActivityV2.tryOpenChapter with a direction of -1 or 1. On success it
 * hands the work and chapter ids to the read view model, recording for backward moves and raising
 * an event for forward ones. When no neighbouring chapter exists, it shows an error toast instead.
 */
package app.activity.ads;

import com.ixnovel.comic.mvvm.model.bean.ChapterList;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import java.util.Objects;

import app.activity.bridge.StringDecoder;
import app.activity.bridge.ToastUtils;
import app.checkout.dialog.ChapterCatalogView;

public final class ComicChapterNavListener implements SpringLayout.OnRefreshLoadMoreListener {
   public final ComicReadActivityV2 activity;

   @Override
   public void onRefresh() {
      ChapterCatalogView catalog = this.activity.adapter;
      // A missing catalog counts the same as having no previous chapter, so the toast path is
      // taken.
      ChapterList chapter = catalog != null ? catalog.getPrevChapter() : null;
      if (chapter != null) {
         // If opening fails, or either id is null, nothing is recorded and no toast is shown.
         if (ComicReadActivityV2.tryOpenChapter(this.activity, chapter, -1)) {
            String workId = chapter.getWork_id();
            if (workId != null) {
               String chapterId = chapter.getChapter_id();
               if (chapterId != null) {
                  ComicReadActivityV2.getReadViewModel(this.activity).onRecord(workId, chapterId);
                  return;
               }
            }
         }

      } else {
         ComicReadActivityV2 readActivity = this.activity;
         Objects.requireNonNull(readActivity);
         String message = this.activity.getString(2131690176);
         // The resource text goes through StringDecoder before display; a null lookup falls back
         // to an empty message.
         ToastUtils.showErrorToast(readActivity, message != null ? StringDecoder.unscrambleWithSalt(message, "") : "");
      }
   }

   @Override
   public void onLoadMore() {
      ChapterCatalogView catalog = this.activity.adapter;
      ChapterList chapter = catalog != null ? catalog.getNextChapter() : null;
      if (chapter != null) {
         if (ComicReadActivityV2.tryOpenChapter(this.activity, chapter, 1)) {
            String workId = chapter.getWork_id();
            if (workId != null) {
               String chapterId = chapter.getChapter_id();
               if (chapterId != null) {
                  ComicReadActivityV2.getReadViewModel(this.activity).onEvent(workId, chapterId);
                  return;
               }
            }
         }

      } else {
         ComicReadActivityV2 readActivity = this.activity;
         Objects.requireNonNull(readActivity);
         String message = this.activity.getString(2131690175);
         ToastUtils.showErrorToast(readActivity, message != null ? StringDecoder.unscrambleWithSalt(message, "") : "");
      }
   }

   public ComicChapterNavListener(ComicReadActivityV2 activity) {
      this.activity = activity;
   }
}
