/*
 * Implements CategoryApi by forwarding each of its three calls to a Retrofit proxy of HomeApi.
 * onIndex answers the tab's banners, onInt its sections and fetchPosition one page of a section.
 * The results pass through unchanged.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.base.ui.DataBinding;
import app.core.BaseApplication;
import app.mvp.contract.CategoryApi;
import io.reactivex.Observable;

/**
 * Serves CategoryApi (the home tabs and a section's full list) by forwarding to HomeApi.
 */
public final class HomeRepository extends DataBinding implements CategoryApi {
    public final HomeApi api = BaseApplication.getRetrofit().create(HomeApi.class);

    @Override
    public Observable<Bean<List<BannerInfo>>> onIndex(int type) {
        return api.getBanners(type);
    }

    @Override
    public Observable<Bean<List<Recommend>>> onInt(int type) {
        return api.getRecommends(type);
    }

    @Override
    public Observable<Bean<List<BannerInfo>>> fetchPosition(String id, int page, int pageSize) {
        // pageSize goes out as the limit field.
        return api.getRecommendList(id, page, pageSize);
    }
}
