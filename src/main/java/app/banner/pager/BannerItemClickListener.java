/*
 * Click handler for one banner page: it reports the click to ClickReporter, then passes the view
 * and the item's position to the banner's item listener.
 */
package app.banner.pager;

import android.view.View;

import app.analytics.ClickReporter;

import com.melvitix.tools.widget.banner.Banner;

import static java.util.Objects.requireNonNull;

public final class BannerItemClickListener implements View.OnClickListener {

    public final Banner banner;
    public final Banner.Item item;

    public BannerItemClickListener(Banner banner, Banner.Item item) {
        this.banner = banner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // The listener is read at click time; with none set, only the report happens.
        if (banner.onItemClickListener != null) {
            requireNonNull(banner.onItemClickListener).onItemClick(v, item.position);
        }
    }
}
