/*
 * The repository calls behind CategoryContract, with the same parameters, each returning the
 * server's answer as an Observable.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Category;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The category data a view model asks its repository for.
 */
public interface CategoryGateway {
    Observable<Bean<List<Category>>> getCategory();

    /**
     * page and limit mark out one slice of the category's comics.
     */
    Observable<Bean<Page>> getCategoryDetails(int categoryId, int ea, int ts, int gender, int page, int limit);
}
