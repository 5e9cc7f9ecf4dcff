/*
 * Receiver for a Bean holding a banner list, with a separate hook for failures.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerListCallback {
    void onBanners(Bean<List<BannerInfo>> result);

    void onError(Throwable throwable);
}
