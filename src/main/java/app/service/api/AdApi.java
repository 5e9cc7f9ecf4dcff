/*
 * Declares one form-encoded POST that sends a single id field and returns a list of AD items
 * inside a Bean.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface AdApi {
    @FormUrlEncoded
    @POST("ad")
    Observable<Bean<List<AD>>> getAds(@Field("id") String id);
}
