/*
 * Implements the ads contract (app.mvp.contract.AdApi) with a Retrofit proxy of this package's
 * AdApi. fetchAds hands back the proxy's Observable untouched, so the request starts only on
 * subscription.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.base.ui.DataBinding;
import app.core.BaseApplication;
import io.reactivex.Observable;

/**
 * Serves the ads contract by forwarding to the "ad" service.
 */
public final class AdRepository extends DataBinding implements app.mvp.contract.AdApi {
    public final AdApi api = BaseApplication.getRetrofit().create(AdApi.class);

    @Override
    public Observable<Bean<List<AD>>> fetchAds(String position) {
        return api.getAds(position);
    }
}
