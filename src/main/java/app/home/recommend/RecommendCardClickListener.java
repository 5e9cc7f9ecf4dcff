/*
 * A click listener made for one bound card of RecommendCardHolder's child adapter. It keeps the
 * card's binding, data and position from binding time, reports the click, and then passes those
 * kept values to the adapter's item listener.
 */
package app.home.recommend;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.BannerInfo;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.BookCardBinding;

/**
 * 列表项点击事件，转交给适配器的点击回调
 */
public final class RecommendCardClickListener implements View.OnClickListener {

    /**
     * The adapter itself is held rather than its listener, so that the lookup can happen at click
     * time.
     */
    public final RecommendCardHolder.ChildAdapter listener;
    public final BookCardBinding holder;
    public final BannerInfo info;
    /**
     * This is the position at binding; it is not read again when the click happens.
     */
    public final int position;

    public RecommendCardClickListener(RecommendCardHolder.ChildAdapter listener, BookCardBinding holder, BannerInfo info, int position) {
        this.listener = listener;
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The click is reported even when no item listener is set.
        ClickReporter.reportViewClick(view);
        // The listener is read at click time, so one set or cleared after binding still applies.
        BaseAdapter.OnItemClickListener<BookCardBinding, BannerInfo> itemClickListener = listener.listener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, holder, info, position);
        }
    }
}
