package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.comic.mvp.model.contract.ComicGateway;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u2099.u18d8.u1c4f;

/**
 * Maps ComicGateway onto ComicApi; gateway names differ from the endpoints, so check the call, not
 * the name.
 */
public final class ComicRepository extends DataBinding implements ComicGateway {
    public final ComicApi api = BaseApplication.retrofit().create(ComicApi.class);

    @Override
    public u1c4f<Bean<Comic>> fetchComic(String workId) {
        return api.getComicDetail(workId);
    }

    @Override
    public u1c4f<Bean<String>> fetchToken(String workId) {
        return api.getChapterList(workId);
    }

    @Override
    public u1c4f<Bean<Integer>> fetchStatus(String chapterId, int type) {
        return api.watchAdUnlockChapter(chapterId, type);
    }

    @Override
    public u1c4f<Bean<String>> fetchText(String workId, String chapterId) {
        return api.getChapterDetail(workId, chapterId);
    }

    @Override
    public u1c4f<Bean<List<BannerInfo>>> fetchBanners() {
        return api.getSearchRecommend();
    }

    @Override
    public u1c4f<Bean<List<Comic>>> fetchComicList() {
        return api.getLikedComics();
    }

    @Override
    public u1c4f<Bean<Page>> fetchPage(String value, int page, int limit) {
        return api.searchComics(value, page, limit);
    }
}
