/*
 * Holds a LinearLayout root, a second LinearLayout, a TextView and a ViewPager as public final
 * fields, which the constructor sets once without checks; getRoot returns the root for the
 * ViewBinding interface.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * 标签页布局绑定。
 */
public final class PagerLayoutBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout container;

    public final TextView tv;

    public final ViewPager vp;

    public PagerLayoutBinding(LinearLayout root,
                              LinearLayout container,
                              TextView tv,
                              ViewPager vp) {
        this.root = root;
        this.container = container;
        this.tv = tv;
        this.vp = vp;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
