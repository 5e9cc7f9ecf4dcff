package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u2099.u18d8.u1c4f;

/**
 * Fetches the ad list for one id, sent as form field "id".
 */
public interface AdApi {
    @FormUrlEncoded
    @POST("ad")
    u1c4f<Bean<List<AD>>> getAds(@Field("id") String id);
}
