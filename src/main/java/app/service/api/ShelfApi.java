/*
 * Declares the bookshelf endpoints for following, unfollowing and paging the user's comics, all
 * sent as form-encoded POSTs.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface ShelfApi {
    @FormUrlEncoded
    @POST("comic/unfollow")
    Observable<Bean<String>> unfollowComic(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("comic/follow")
    Observable<Bean<String>> followComic(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("comic/my_comic")
    Observable<Bean<Page>> getMyComics(@Field("page") int page, @Field("limit") int limit);

    /**
     * All the ids travel in one form field, word_ids, as a single String, so callers must join
     * them into the format the server expects.
     */
    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    Observable<Bean<String>> batchUnfollow(@Field("word_ids") String wordIds);
}
