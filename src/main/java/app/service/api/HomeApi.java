/*
 * Declares the home endpoints to Retrofit as form posts whose answers arrive Bean-wrapped on
 * RxJava Observables. The banner and recommend calls take the same tab type, and recommend_list is
 * paged by page and limit.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The home page's banners and sections for one tab ("type": 2 Hot, 1 Recommend), and the full
 * list of one section, a page at a time.
 */
public interface HomeApi {
    @FormUrlEncoded
    @POST("home/banner")
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("type") int type);

    @FormUrlEncoded
    @POST("home/recommend")
    Observable<Bean<List<Recommend>>> getRecommends(@Field("type") int type);

    /**
     * id names the section whose full list is wanted; its entries come back in the banner model's
     * shape.
     */
    @FormUrlEncoded
    @POST("home/recommend_list")
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id, @Field("page") int page, @Field("limit") int limit);
}
