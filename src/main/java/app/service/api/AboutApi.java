package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import u2099.u18d8.u1c4f;

/**
 * Fetches app config; the request carries no form body.
 */
public interface AboutApi {
    @POST("about/config_v3")
    u1c4f<Bean<Config>> getConfig();
}
