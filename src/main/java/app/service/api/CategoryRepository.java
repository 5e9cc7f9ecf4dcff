/*
 * Implements CategoryGateway by passing each call straight to a Retrofit proxy of CategoryService.
 * Nothing is cached or mapped here, so the Observables and their Bean payloads are the service's
 * own.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.Category;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.base.ui.DataBinding;
import app.core.BaseApplication;
import app.mvp.contract.CategoryGateway;
import io.reactivex.Observable;

/**
 * Serves CategoryGateway by forwarding to CategoryService.
 */
public final class CategoryRepository extends DataBinding implements CategoryGateway {
    public final CategoryService api = BaseApplication.getRetrofit().create(CategoryService.class);

    @Override
    public Observable<Bean<List<Category>>> getCategory() {
        return api.getCategory();
    }

    @Override
    public Observable<Bean<Page>> getCategoryDetails(int categoryId, int ea, int ts, int gender, int page, int limit) {
        // Arguments keep the service's order, and the ea, ts and gender filters go out as given.
        return api.getCategoryDetails(categoryId, ea, ts, gender, page, limit);
    }
}
