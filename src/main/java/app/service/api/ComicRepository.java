/*
 * Serves the contract's comic operations by passing every argument unchanged to a Retrofit proxy.
 * It adds no caching, no retries and no threading; the Observables are returned exactly as
 * Retrofit builds them.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Maps the contract's ComicApi onto the Retrofit ComicApi; gateway names differ from the endpoints, so check the call, not
 * the name.
 */
public final class ComicRepository extends DataBinding implements app.mvp.contract.ComicApi {
    /**
     * This ComicApi is the Retrofit interface from this package. The contract is referenced by its
     * full name because the two types share a simple name.
     */
    public final ComicApi api = BaseApplication.getRetrofit().create(ComicApi.class);

    @Override
    public Observable<Bean<Comic>> fetchComic(String workId) {
        return api.getComicDetail(workId);
    }

    @Override
    public Observable<Bean<String>> fetchToken(String workId) {
        // Yields whatever String the chapter_list endpoint returns, without parsing, so callers
        // decode the token themselves.
        return api.getChapterList(workId);
    }

    @Override
    public Observable<Bean<Integer>> fetchStatus(String chapterId, int type) {
        return api.watchAdUnlockChapter(chapterId, type);
    }

    @Override
    public Observable<Bean<String>> fetchText(String workId, String chapterId) {
        // The argument order must match getChapterDetail, with workId first and then chapterId;
        // swapping the two Strings still compiles but queries the wrong chapter.
        return api.getChapterDetail(workId, chapterId);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBanners() {
        return api.getSearchRecommend();
    }

    @Override
    public Observable<Bean<List<Comic>>> fetchComicList() {
        return api.getLikedComics();
    }

    @Override
    public Observable<Bean<Page>> fetchPage(String value, int page, int limit) {
        return api.searchComics(value, page, limit);
    }
}
