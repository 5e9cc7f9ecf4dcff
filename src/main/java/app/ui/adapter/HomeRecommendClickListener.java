/*
 * Reports each tap through ClickReporter before anything else, then consults
 * HomeRecommendAdapter's current listener, so a listener set after the row was bound still
 * receives the tap.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.TagCardBinding3;

/**
 * Click handler for ranking rows. It forwards the binding, the BannerInfo and the bind-time
 * position to HomeRecommendAdapter's listener.
 */
public final class HomeRecommendClickListener implements View.OnClickListener {
    public final HomeRecommendAdapter adapter;
    public final TagCardBinding3 binding;
    /**
     * The entry captured at bind time; if the adapter's data is replaced without a rebind, the
     * listener still gets this older object.
     */
    public final BannerInfo info;
    public final int position;

    public HomeRecommendClickListener(HomeRecommendAdapter adapter, TagCardBinding3 binding, BannerInfo info, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // With no listener set, the click is only reported.
        BaseAdapter.OnItemClickListener<TagCardBinding3, BannerInfo> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(v, this.binding, this.info, this.position);
        }
    }
}
