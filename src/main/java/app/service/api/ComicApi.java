package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u2099.u18d8.u1c4f;

/**
 * Comic detail, chapter and search endpoints.
 */
public interface ComicApi {
    @FormUrlEncoded
    @POST("comic/detail")
    u1c4f<Bean<Comic>> getComicDetail(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("comic/chapter_buy")
    u1c4f<Bean<Object>> buyChapter(@Field("work_id") String workId, @Field("chapter_id") String chapterId);

    /**
     * The two v/ paths return a String body rather than a typed bean, so their content is decoded
     * by the caller.
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_list")
    u1c4f<Bean<String>> getChapterList(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("watch_ad_unlock_chapter")
    u1c4f<Bean<Integer>> watchAdUnlockChapter(@Field("chapter_id") String chapterId, @Field("type") int type);

    @FormUrlEncoded
    @POST("v/comic/chapter_detail")
    u1c4f<Bean<String>> getChapterDetail(@Field("work_id") String workId, @Field("chapter_id") String chapterId);

    @POST("search_recommend")
    u1c4f<Bean<List<BannerInfo>>> getSearchRecommend();

    @POST("comic/like")
    u1c4f<Bean<List<Comic>>> getLikedComics();

    @FormUrlEncoded
    @POST("search")
    u1c4f<Bean<Page>> searchComics(@Field("value") String value, @Field("page") int page, @Field("limit") int limit);
}
