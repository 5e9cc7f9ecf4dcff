/*
 * Declares the comic-related remote calls, each returning an RxJava 2 Observable of a Bean: single
 * comic details, a token, a status integer, chapter text, banners, a comic list and a paged
 * listing.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ComicApi {
    io.reactivex.Observable<Bean<Comic>> fetchComic(String comicId);

    io.reactivex.Observable<Bean<String>> fetchToken(String comicId);

    io.reactivex.Observable<Bean<Integer>> fetchStatus(String comicId, int status);

    /**
     * Takes the chapter id first and the comic id second.
     */
    io.reactivex.Observable<Bean<String>> fetchText(String chapterId, String comicId);

    io.reactivex.Observable<Bean<List<BannerInfo>>> fetchBanners();

    io.reactivex.Observable<Bean<List<Comic>>> fetchComicList();

    io.reactivex.Observable<Bean<Page>> fetchPage(String typeId, int typeId1, int page);
}
