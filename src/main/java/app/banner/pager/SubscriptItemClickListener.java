/*
 * Click handler for one subscript page: it reports the click to ClickReporter, then passes the
 * view and the item's position to the subscript's item listener.
 */
package app.banner.pager;

import android.view.View;

import app.analytics.ClickReporter;

import com.melvitix.tools.widget.banner.BannerSubscript;

import static java.util.Objects.requireNonNull;

public final class SubscriptItemClickListener implements View.OnClickListener {

    public final BannerSubscript subscript;
    public final BannerSubscript.Item item;

    public SubscriptItemClickListener(BannerSubscript subscript, BannerSubscript.Item item) {
        this.subscript = subscript;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // The listener is read at click time; with none set, only the report happens.
        if (subscript.onItemClickListener != null) {
            requireNonNull(subscript.onItemClickListener).onItemClick(v, item.position);
        }
    }
}
