/*
 * A click listener made for one cell of RecommendItemThreeCol's child adapter. Each click is
 * reported for analytics, then the binding, data and position kept from binding time go to the
 * adapter's item listener. It follows the same pattern as the recommend card listener, with
 * HeaderBinding2 cells.
 */
package app.home.recommend;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.HeaderBinding2;

/**
 * Forwards a banner card click to the adapter's item listener, passing the binding, data and
 * position given at construction.
 */
public final class ThreeColItemClickListener implements View.OnClickListener {
    /**
     * The adapter is held, not its listener, so the listener is looked up at click time.
     */
    public final RecommendItemThreeCol.ThreeColChildAdapter adapter;
    public final HeaderBinding2 item;
    public final BannerInfo info;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // The listener is read at click time, so one set after binding still applies. When it is
        // null, the click is only reported.
        BaseAdapter.OnItemClickListener<HeaderBinding2, BannerInfo> onItemClickListener = adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, item, info, position);
        }
    }

    /**
     * The arguments are the child adapter, the cell's binding, its banner data and its adapter
     * position, stored as they are.
     */
    public ThreeColItemClickListener(RecommendItemThreeCol.ThreeColChildAdapter threeColChildAdapter, HeaderBinding2 headerBinding, BannerInfo bannerInfo, int i) {
        this.adapter = threeColChildAdapter;
        this.item = headerBinding;
        this.info = bannerInfo;
        this.position = i;
    }
}
