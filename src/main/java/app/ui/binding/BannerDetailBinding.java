/*
 * Holds typed references to the views of a banner detail screen, so callers can reach them as
 * fields instead of repeated lookups. It implements the AndroidX ViewBinding contract, and getRoot
 * hands back the outer FrameLayout. It has no factory of its own, so whoever creates it must find
 * the views and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class BannerDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final BannerBackdropView bbv;
    public final BannerSubscript b;
    public final GridItemBinding indicator;
    public final IndicatorView indicatorView;
    public final SpringLayout springLayout;
    public final SpringScrollView scrollView;
    public final RecyclerView rv;
    public final View vShadow;
    public final ConstraintLayout fl;

    /**
     * Arguments are positional, so keep the caller's order in step with this signature. vShadow
     * accepts any View, so passing the wrong view there compiles without complaint.
     */
    public BannerDetailBinding(FrameLayout root, BannerSubscript b, BannerBackdropView bbv, ConstraintLayout fl, GridItemBinding indicator,
                          IndicatorView indicatorView, RecyclerView rv, SpringLayout springLayout, SpringScrollView scrollView, View vShadow) {
        
        this.root = root;
        this.bbv = bbv;
        this.b = b;
        this.indicator = indicator;
        this.indicatorView = indicatorView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.rv = rv;
        this.vShadow = vShadow;
        this.fl = fl;
        
    }

    @Override
    public View getRoot() {
        return root;
    }

}
