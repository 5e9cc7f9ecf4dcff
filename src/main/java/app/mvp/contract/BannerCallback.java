/*
 * Receiver for two separate results, a Bean of banner info and a Bean of Page, plus one error hook
 * shared by both.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerCallback {
    void onBanners(Bean<List<BannerInfo>> result);

    void onPage(Bean<Page> result);

    void onError(Throwable throwable);
}
