package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.ConfigApi;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import u2099.u18d8.u1c4f;

/**
 * Serves ConfigApi by forwarding to AboutApi unchanged.
 */
public final class AboutRepository extends DataBinding implements ConfigApi {
    /**
     * One proxy per instance, created during construction.
     */
    public final AboutApi api = BaseApplication.retrofit().create(AboutApi.class);

    @Override
    public u1c4f<Bean<Config>> fetchConfig() {
        return api.getConfig();
    }
}
