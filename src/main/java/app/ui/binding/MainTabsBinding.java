package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixnovel.comic.mvvm.view.widget.DragFloatActionView;
import com.ixnovel.comic.mvvm.view.widget.MyFrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a screen rooted at a FrameLayout. It pairs a TabLayout with a ViewPager and has a
 * draggable floating button and a bottom bar. All nine references are final.
 */
public final class MainTabsBinding implements ViewBinding {
    public final FrameLayout root;

    public final DragFloatActionView floatButton;

    public final FrameLayout contentFrame;

    public final MyFrameLayout bottomFrame;

    public final FrameLayout pageFrame;

    public final ImageView icon;

    public final LinearLayout bottomBar;

    public final TabLayout tabs;

    public final ViewPager pager;

    public MainTabsBinding(FrameLayout root, DragFloatActionView floatButton,
                           FrameLayout contentFrame, MyFrameLayout bottomFrame,
                           FrameLayout pageFrame, ImageView icon, LinearLayout bottomBar,
                           TabLayout tabs, ViewPager pager) {
        this.root = root;
        this.floatButton = floatButton;
        this.contentFrame = contentFrame;
        this.bottomFrame = bottomFrame;
        this.pageFrame = pageFrame;
        this.icon = icon;
        this.bottomBar = bottomBar;
        this.tabs = tabs;
        this.pager = pager;
    }

    /**
     * Returns the outer FrameLayout, the same instance the constructor received.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
