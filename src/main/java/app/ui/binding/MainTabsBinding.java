/*
 * Inflates the home layout and wraps its root FrameLayout together with a drag-float view, several
 * frames, an icon, a LinearLayout, a TabLayout and a ViewPager. inflate is the only factory here:
 * it builds the view tree, then pulls every field out of that tree by ID in one constructor call.
 */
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

import android.view.LayoutInflater;

import com.ixnovel.comic.R;

public final class MainTabsBinding implements ViewBinding {
    public final FrameLayout root;

    public final DragFloatActionView dragView;

    public final FrameLayout fl;

    public final MyFrameLayout flContent;

    public final FrameLayout flTop;

    public final ImageView icon;

    public final LinearLayout llTeenager;

    public final TabLayout tabs;

    public final ViewPager vp;

    public MainTabsBinding(FrameLayout root, DragFloatActionView dragView,
                           FrameLayout fl, MyFrameLayout flContent,
                           FrameLayout flTop, ImageView icon, LinearLayout llTeenager,
                           TabLayout tabs, ViewPager vp) {
        this.root = root;
        this.dragView = dragView;
        this.fl = fl;
        this.flContent = flContent;
        this.flTop = flTop;
        this.icon = icon;
        this.llTeenager = llTeenager;
        this.tabs = tabs;
        this.vp = vp;
    }

    /**
     * Inflates fragment_home (the home page: header with tabs, pager, teenager notice, floating
     * button).
     */
    public static MainTabsBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached. Its
        // layout_ attributes are not turned into LayoutParams, because there is no parent to build
        // them from.
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // These lookups are not checked, so a field is null when the layout lacks that ID, unlike
        // the bind methods that throw. The cast requires the layout's root to be a FrameLayout.
        return new MainTabsBinding((FrameLayout) view, view.findViewById(R.id.drag_view),
                view.findViewById(R.id.fl), view.findViewById(R.id.fl_content),
                view.findViewById(R.id.fl_top), view.findViewById(R.id.icon),
                view.findViewById(R.id.ll_teenager), view.findViewById(R.id.tabs),
                view.findViewById(R.id.vp));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
