/*
 * Binds a FrameLayout page with a TabLayout above a ViewPager, a title and two LinearLayout
 * panels. inflate creates the tree without a parent and finds each child once by id, and getRoot
 * returns the root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixnovel.comic.R;

public final class TabPagerBinding2 implements ViewBinding {
    public final FrameLayout root;
    public final TextView titleText;
    public final LinearLayout rightPanel;
    public final FrameLayout container;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final LinearLayout leftPanel;

    /**
     * rightPanel comes before leftPanel in the arguments. Both are LinearLayout, so a swap
     * compiles without error.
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

    /**
     * Inflates fragment_message, the message page (MessageFragment).
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_message, null, false);
        // rightPanel receives ll_header and leftPanel receives ll_tabs. Nothing here connects the
        // TabLayout to the ViewPager, so the caller has to do that. The lookups are unchecked, so
        // a missing id leaves a null field.
        return new TabPagerBinding2((FrameLayout) view, view.findViewById(R.id.fl), view.findViewById(R.id.ll_header),
                view.findViewById(R.id.ll_tabs), view.findViewById(R.id.tabs), view.findViewById(R.id.tv_title),
                view.findViewById(R.id.vp));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
