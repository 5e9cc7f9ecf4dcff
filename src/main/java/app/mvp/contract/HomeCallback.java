/*
 * Receives a home tab's two loads: banners and sections each report on their own callback, and a
 * failure of either request goes to onError.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * A home tab: its banners and its sections arrive separately.
 */
public interface HomeCallback {
    void onBannerLoaded(Bean<List<BannerInfo>> result);

    void onRecommendLoaded(Bean<List<Recommend>> result);

    void onError(Throwable throwable);
}
