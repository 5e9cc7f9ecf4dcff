/*
 * Receiver for a Bean of Page, a Bean of String passed through onPageUrl, and errors.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface PageCallback {
    void onPage(Bean<Page> result);

    void onError(Throwable throwable);

    void onPageUrl(Bean<String> result);
}
