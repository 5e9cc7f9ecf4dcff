package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View references for a tab-and-pager layout. This class does not link tabLayout to viewPager.
 */
public final class TabPagerBinding2 implements ViewBinding {
    public final FrameLayout root;
    public final TextView titleText;
    public final LinearLayout rightPanel;
    public final FrameLayout container;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final LinearLayout leftPanel;

    /**
     * rightPanel comes before leftPanel. Both are LinearLayout, so the argument order must be kept
     * exactly.
     */
    public TabPagerBinding2(FrameLayout root, FrameLayout container, LinearLayout rightPanel, LinearLayout leftPanel, TabLayout tabLayout, TextView titleText, ViewPager viewPager) {
        this.root = root;
        this.titleText = titleText;
        this.rightPanel = rightPanel;
        this.container = container;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.leftPanel = leftPanel;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
