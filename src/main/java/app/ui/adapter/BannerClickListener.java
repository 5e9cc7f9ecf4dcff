/*
 * Handles a click on one banner row. It reports the view to click analytics, then forwards the
 * row's binding, banner and position to the item listener held by BannerAdapter, and does nothing
 * more when no listener is set.
 */
package app.ui.adapter;

import android.view.View;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.TagCardBinding2;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

public final class BannerClickListener implements android.view.View.OnClickListener {
    public final BannerAdapter adapter;
    public final BannerInfo banner;
    public final int position;
    public final TagCardBinding2 item;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // The listener is read at click time, so one set after the row was bound still receives
        // the click.
        BaseAdapter.OnItemClickListener<TagCardBinding2, BannerInfo> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.item, this.banner, this.position);
        }
    }

    public BannerClickListener(BannerAdapter bannerAdapter, TagCardBinding2 tagCardBinding2, BannerInfo bannerInfo, int position) {
        this.adapter = bannerAdapter;
        this.item = tagCardBinding2;
        this.banner = bannerInfo;
        this.position = position;
    }
}
