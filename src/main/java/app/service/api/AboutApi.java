/*
 * Declares the single Retrofit endpoint that fetches the app's Config wrapped in a Bean.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import io.reactivex.Observable;

public interface AboutApi {
    @POST("about/config_v3")
    Observable<Bean<Config>> getConfig();
}
