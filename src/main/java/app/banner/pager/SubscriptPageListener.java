/*
 * Keeps the subscript's padded page list looping. Real pages sit at positions 2 to size minus 3,
 * position 1 stands for the last one and size minus 2 for the first, and the callbacks jump away
 * from these without animation. onPageSelected stores the raw position in initialPage, which the
 * state callback and the autoplay handler read as the current page. onPageScrolled turns scroll
 * progress into real indices for the scroll listener, backdrop and indicator.
 */
package app.banner.pager;

import androidx.viewpager.widget.ViewPager;

import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;

import static java.util.Objects.requireNonNull;

public final class SubscriptPageListener implements ViewPager.OnPageChangeListener {

    public final BannerSubscript subscript;

    public SubscriptPageListener(BannerSubscript subscript) {
        this.subscript = subscript;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Depends only on initialPage, not on the state value: with 8 items, landing on position 1
        // jumps to 5 and landing on 6 jumps to 2.
        if (requireNonNull(subscript.items).size() > 1) {
            if (subscript.initialPage == 1) {
                subscript.setCurrentItem(requireNonNull(subscript.items).size() - 3, false);
            } else if (subscript.initialPage == requireNonNull(subscript.items).size() - 2) {
                subscript.setCurrentItem(2, false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (requireNonNull(subscript.images).size() > 1) {
            int left;
            int right;
            float offset;
            // A settled page is saved in reserved to tell the drag direction later; left equal to
            // right also skips the callbacks below.
            if (positionOffset == 0f && positionOffsetPixels == 0) {
                subscript.reserved = position;
                right = 0;
                left = 0;
                offset = 0f;
            } else if (subscript.reserved > position) {
                left = position - 1;
                right = position - 1 - 1;
                offset = positionOffset;
                if (position == 1) {
                    right = requireNonNull(subscript.items).size() - 4 - 1;
                }
            } else {
                // Moving forward: left is the current page's real index and right the next one,
                // wrapping to 0 from the last real page. For example, with 8 items at position 5,
                // left is 3 and right is 0.
                left = position - 2;
                right = position == requireNonNull(subscript.items).size() - 3 ? 0 : position - 1;
                offset = 1 - positionOffset;
            }
            if (left != right) {
                if (subscript.onPageScrollListener != null) {
                    requireNonNull(subscript.onPageScrollListener).onPageScrolled(left, right, offset);
                }
                if (subscript.backdropView != null) {
                    requireNonNull(subscript.backdropView).updateAlphas(left, right, offset);
                }
                if (subscript.indicatorView != null) {
                    IndicatorView indicatorView = requireNonNull(subscript.indicatorView);
                    indicatorView.position = left;
                    indicatorView.nextIndex = right;
                    indicatorView.offset = offset;
                    indicatorView.invalidate();
                }
            }
            if (subscript.loopEnabled) {
                if (position == 0) {
                    subscript.setCurrentItem(requireNonNull(subscript.items).size() - 3, false);
                } else if (position == requireNonNull(subscript.items).size() - 2) {
                    subscript.setCurrentItem(2, false);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // initialPage keeps the raw padded position; only the listener gets the real index.
        subscript.initialPage = position;
        if (subscript.onPageSelectedListener != null) {
            int selectedIndex = position;
            // Maps to a real index: with 8 items, positions 2 to 5 give 0 to 3, position 1 gives 3
            // and position 6 gives 0.
            selectedIndex -= 2;
            if (selectedIndex == -1) {
                selectedIndex = requireNonNull(subscript.items).size() - 4 - 1;
            } else if (selectedIndex == requireNonNull(subscript.items).size() - 4) {
                selectedIndex = 0;
            }
            // lastPage drops repeats, such as selecting a padding copy and then its real page; it
            // is only updated while a listener is set.
            if (subscript.lastPage != selectedIndex) {
                requireNonNull(subscript.onPageSelectedListener).onPageSelected(selectedIndex);
                subscript.lastPage = selectedIndex;
            }
        }
    }
}
