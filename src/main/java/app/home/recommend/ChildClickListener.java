/*
 * Handles a tap on one child card. It reports the click to ClickReporter first, then passes the
 * view, the card binding, the BannerInfo and the position to the adapter's item listener. The
 * listener is read at click time, so one set or cleared after this object is built still applies.
 */
package app.home.recommend;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.TagCardBinding;

public final class ChildClickListener implements View.OnClickListener {
    public final RecommendListItem.RecommendChildAdapter adapter;
    public final TagCardBinding item;
    public final BannerInfo info;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        BaseAdapter.OnItemClickListener<TagCardBinding, BannerInfo> onItemClickListener = adapter.listener;
        // With no listener set, the tap is only reported and nothing else happens.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, item, info, position);
        }
    }

    public ChildClickListener(RecommendListItem.RecommendChildAdapter recommendChildAdapter, TagCardBinding tagCardBinding, BannerInfo bannerInfo, int i) {
        this.adapter = recommendChildAdapter;
        this.item = tagCardBinding;
        this.info = bannerInfo;
        this.position = i;
    }
}
