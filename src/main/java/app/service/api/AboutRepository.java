/*
 * Serves the ConfigApi contract by delegating straight to a Retrofit proxy of AboutApi.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.ConfigApi;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public final class AboutRepository extends DataBinding implements ConfigApi {
    /**
     * The proxy is created when the repository is constructed, so the application's Retrofit
     * instance must already exist by then.
     */
    public final AboutApi api = BaseApplication.getRetrofit().create(AboutApi.class);

    @Override
    public Observable<Bean<Config>> fetchConfig() {
        return api.getConfig();
    }
}
