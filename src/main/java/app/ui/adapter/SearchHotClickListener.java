/*
 * Opens a BannerInfo's destination through AdNavigator when its view is tapped, after reporting
 * the tap; it needs no adapter, holder or position, only the entry.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import app.activity.bridge.AdNavigator;
import app.analytics.ClickReporter;

public final class SearchHotClickListener implements View.OnClickListener {

    public final BannerInfo bannerInfo;

    public SearchHotClickListener(BannerInfo info) {
        bannerInfo = info;
    }

    @Override
    public final void onClick(View view) {
        // The click is reported before navigation starts, so it is recorded even if navigation
        // leaves the screen.
        ClickReporter.reportViewClick(view);
        AdNavigator.navigateToBanner(bannerInfo);
    }
}
