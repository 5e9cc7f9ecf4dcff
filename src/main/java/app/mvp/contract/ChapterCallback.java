/*
 * Receiver for chapter results: the current, next and previous ChapterDetails each arrive through
 * their own method, alongside an integer count, an untyped Bean and one error hook.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

public interface ChapterCallback {
    void onChapter(Bean<ChapterDetails> result);

    void onCount(Bean<Integer> result);

    void onNextChapter(Bean<ChapterDetails> result);

    void onObject2(Bean<Object> result);

    void onPrevChapter(Bean<ChapterDetails> result);

    void onError(Throwable throwable);
}
