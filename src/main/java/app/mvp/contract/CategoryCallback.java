/*
 * Receiver for a category list and a Page, each wrapped in a Bean, sharing one error hook.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Category;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CategoryCallback {
    void onCategories(Bean<List<Category>> result);

    void onPage(Bean<Page> result);

    void onError(Throwable throwable);
}
