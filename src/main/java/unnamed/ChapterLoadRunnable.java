/*
 * Runs one of two view-model calls for a chapter load task, chosen by mode: mode 0 calls onRecord
 * and mode 1 calls onEvent, each with the chapter's work id and chapter id.
 */
package unnamed;

import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.Objects;

public final class ChapterLoadRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public ChapterLoadRunnable(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        // requireNonNull makes a missing work or chapter id fail here with a NullPointerException
        // rather than passing null on.
        ComicReadActivityV2.getReadViewModel(((ComicReadActivityV2.ChapterLoadTask) target).activity).onRecord(Objects.requireNonNull(((ComicReadActivityV2.ChapterLoadTask) target).chapter.getWork_id()), Objects.requireNonNull(((ComicReadActivityV2.ChapterLoadTask) target).chapter.getChapter_id()));
        break;
      case 1:
        ComicReadActivityV2.getReadViewModel(((ComicReadActivityV2.ChapterLoadTask) target).activity).onEvent(Objects.requireNonNull(((ComicReadActivityV2.ChapterLoadTask) target).chapter.getWork_id()), Objects.requireNonNull(((ComicReadActivityV2.ChapterLoadTask) target).chapter.getChapter_id()));
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }
}
