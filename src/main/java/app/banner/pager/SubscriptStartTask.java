/*
 * Runnable that finishes subscript setup: it jumps to initialPage without animation, styles the
 * page at index 3 as a right-hand neighbour, then enables loop jumps.
 */
package app.banner.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerSubscript;

import java.util.List;

import static java.util.Objects.requireNonNull;

public final class SubscriptStartTask implements Runnable {

    public final BannerSubscript subscript;

    public SubscriptStartTask(BannerSubscript subscript) {
        this.subscript = subscript;
    }

    @Override
    public final void run() {
        subscript.setCurrentItem(subscript.initialPage, false);
        ViewPager.PageTransformer pageTransformer = requireNonNull(subscript.pageTransformer);

        List<BannerSubscript.Item> items = requireNonNull(subscript.items);
        // Needs a transformer and at least four items with a view at index 3, or it throws.
        View view = requireNonNull(items.get(3).view);
        pageTransformer.transformPage(view, 1f);

        // Set last, so the wrap jumps in onPageScrolled do not act during the initial positioning.
        subscript.loopEnabled = true;
    }
}
