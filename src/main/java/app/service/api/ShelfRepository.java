/*
 * Serves the FollowApi contract by forwarding follow, unfollow, shelf paging and batch unfollow
 * straight to a Retrofit proxy of ShelfApi.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.FollowApi;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public final class ShelfRepository extends DataBinding implements FollowApi {
    public final ShelfApi api = BaseApplication.getRetrofit().create(ShelfApi.class);

    @Override
    public Observable<Bean<String>> unfollowComic(String workId) {
        return api.unfollowComic(workId);
    }

    @Override
    public Observable<Bean<String>> followComic(String workId) {
        return api.followComic(workId);
    }

    @Override
    public Observable<Bean<Page>> getMyComics(int page, int limit) {
        // page and limit pass through unchanged, with no bounds check.
        return api.getMyComics(page, limit);
    }

    @Override
    public Observable<Bean<String>> batchUnfollow(String wordIds) {
        // The joined id String is forwarded untouched, so building it is the caller's job.
        return api.batchUnfollow(wordIds);
    }
}
