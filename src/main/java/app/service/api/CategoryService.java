/*
 * Declares the two category endpoints to Retrofit: a bare POST for the list and a form post for
 * one category's page. Each answer is emitted Bean-wrapped on an RxJava Observable.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.Category;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The comic categories, and one category's comics a page at a time (ea, ts and gender are the
 * page's filters, 0 for all).
 */
public interface CategoryService {
    /**
     * No form body, because category/list takes no fields.
     */
    @POST("category/list")
    Observable<Bean<List<Category>>> getCategory();

    @FormUrlEncoded
    @POST("category/detail")
    Observable<Bean<Page>> getCategoryDetails(@Field("categoryId") int categoryId, @Field("ea") int ea, @Field("ts") int ts,
                                              @Field("gender") int gender, @Field("page") int page, @Field("limit") int limit);
}
