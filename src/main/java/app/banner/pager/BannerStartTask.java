/*
 * Runnable that finishes banner setup: it jumps to currentPage without animation, styles the page
 * at index 3 as a right-hand neighbour, then enables loop jumps.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import static java.util.Objects.requireNonNull;

public final class BannerStartTask implements Runnable {

    public final Banner banner;

    public BannerStartTask(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void run() {
        banner.setCurrentItem(banner.currentPage, false);
        ViewPager.PageTransformer pageTransformer = requireNonNull(banner.pageTransformer);

        List<Banner.Item> items = requireNonNull(banner.items);
        // Needs a transformer and at least four items, or it throws.
        View view = requireNonNull(items.get(3).getView());
        pageTransformer.transformPage(view, 1f);

        // Set last, so the wrap jumps in onPageScrolled do not act during the initial positioning.
        banner.loopEnabled = true;
    }
}
