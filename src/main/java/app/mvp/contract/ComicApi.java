package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ComicApi {
    u2099.u18d8.u1c4f<Bean<Comic>> fetchComic(String comicId);

    /**
     * This takes a comic id, unlike AccountApi.fetchToken, which takes a name.
     */
    u2099.u18d8.u1c4f<Bean<String>> fetchToken(String comicId);

    u2099.u18d8.u1c4f<Bean<Integer>> fetchStatus(String comicId, int status);

    /**
     * The chapter id comes before the comic id, and swapping them compiles silently.
     */
    u2099.u18d8.u1c4f<Bean<String>> fetchText(String chapterId, String comicId);

    u2099.u18d8.u1c4f<Bean<List<BannerInfo>>> fetchBanners();

    u2099.u18d8.u1c4f<Bean<List<Comic>>> fetchComicList();

    /**
     * typeId is a String while typeId1 is an int, so the two are separate values and not one id in
     * two forms.
     */
    u2099.u18d8.u1c4f<Bean<Page>> fetchPage(String typeId, int typeId1, int page);
}
