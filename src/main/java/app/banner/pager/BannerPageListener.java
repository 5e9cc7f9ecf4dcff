/*
 * Keeps the banner's padded page list looping. Real pages sit at positions 2 to size minus 3,
 * position 1 stands for the last one and size minus 2 for the first, and the callbacks jump away
 * from these without animation. onPageSelected stores the raw position in currentPage, which the
 * state callback and the autoplay handler read. onPageScrolled turns scroll progress into real
 * indices for the scroll listener, backdrop and indicator.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.IndicatorView;

import static java.util.Objects.requireNonNull;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {

    public final Banner banner;

    public BannerPageListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Depends only on currentPage, not on the state value: with 8 items, landing on position 1
        // jumps to 5 and landing on 6 jumps to 2.
        if (requireNonNull(banner.items).size() > 1) {
            if (banner.currentPage == 1) {
                banner.setCurrentItem(requireNonNull(banner.items).size() - 3, false);
            } else if (banner.currentPage == requireNonNull(banner.items).size() - 2) {
                banner.setCurrentItem(2, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (requireNonNull(banner.images).size() > 1) {
            int left;
            int right;
            float offset;
            // A settled page is saved in reserved to tell the drag direction later; left equal to
            // right also skips the callbacks below.
            if (positionOffset == 0f && positionOffsetPixels == 0) {
                banner.reserved = position;
                right = 0;
                left = 0;
                offset = 0f;
            } else if (banner.reserved > position) {
                left = position - 1;
                right = position - 1 - 1;
                offset = positionOffset;
                if (position == 1) {
                    right = requireNonNull(banner.items).size() - 4 - 1;
                }
            } else {
                // Moving forward: left is the current page's real index and right the next one,
                // wrapping to 0 from the last real page. For example, with 8 items at position 5,
                // left is 3 and right is 0.
                left = position - 2;
                right = position == requireNonNull(banner.items).size() - 3 ? 0 : position - 1;
                offset = 1 - positionOffset;
            }
            if (left != right) {
                if (banner.onPageScrollListener != null) {
                    requireNonNull(banner.onPageScrollListener).onPageScrolled(left, right, offset);
                }
                if (banner.backdropView != null) {
                    requireNonNull(banner.backdropView).updateAlphas(left, right, offset);
                }
                if (banner.indicatorView != null) {
                    IndicatorView indicatorView = requireNonNull(banner.indicatorView);
                    indicatorView.position = left;
                    indicatorView.nextIndex = right;
                    indicatorView.offset = offset;
                    indicatorView.invalidate();
                }
            }
            if (banner.loopEnabled) {
                if (position == 0) {
                    banner.setCurrentItem(requireNonNull(banner.items).size() - 3, false);
                } else if (position == requireNonNull(banner.items).size() - 2) {
                    banner.setCurrentItem(2, false);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        banner.currentPage = position;
        if (banner.onPageSelectedListener != null) {
            int selectedIndex = position;
            // Maps to a real index: with 8 items, positions 2 to 5 give 0 to 3, position 1 gives 3
            // and position 6 gives 0.
            selectedIndex -= 2;
            if (selectedIndex == -1) {
                selectedIndex = requireNonNull(banner.items).size() - 4 - 1;
            } else if (selectedIndex == requireNonNull(banner.items).size() - 4) {
                selectedIndex = 0;
            }
            // lastPage drops repeats, such as selecting a padding copy and then its real page; it
            // is only updated while a listener is set.
            if (banner.lastPage != selectedIndex) {
                requireNonNull(banner.onPageSelectedListener).onPageSelected(selectedIndex);
                banner.lastPage = selectedIndex;
            }
        }
    }
}
