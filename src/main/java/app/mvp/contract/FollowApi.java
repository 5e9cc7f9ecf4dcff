/*
 * Declares the follow calls a presenter makes, each returning the server's Bean on an RxJava
 * Observable.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

/**
 * Following comics: the shelf's list and (un)follow.
 */
public interface FollowApi {
    io.reactivex.Observable<Bean<String>> unfollowComic(String workId);

    io.reactivex.Observable<Bean<String>> followComic(String workId);

    io.reactivex.Observable<Bean<Page>> getMyComics(int page, int limit);

    /**
     * Takes all the work ids in one string, unlike the single-id calls above.
     */
    io.reactivex.Observable<Bean<String>> batchUnfollow(String wordIds);
}
