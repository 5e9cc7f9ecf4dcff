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

/**
 * Same fields and constructor shape as BannerHomeBinding. The two are distinct types, so one
 * cannot be passed where the other is expected.
 */
public final class BannerDetailBinding implements ViewBinding {
    public final FrameLayout root;
    public final BannerBackdropView backdrop;
    public final BannerSubscript subscript;
    public final GridItemBinding indicator;
    public final IndicatorView indicatorView;
    public final SpringLayout springLayout;
    public final SpringScrollView scrollView;
    public final RecyclerView recyclerView;
    public final View spacer;
    public final ConstraintLayout content;

    /**
     * Each argument maps to the field of the same name, in an order unlike the field order.
     * indicator is a GridItemBinding, not a View.
     */
    public BannerDetailBinding(FrameLayout root, BannerSubscript subscript, BannerBackdropView backdrop, ConstraintLayout content, GridItemBinding indicator,
                          IndicatorView indicatorView, RecyclerView recyclerView, SpringLayout springLayout, SpringScrollView scrollView, View spacer) {
        
        this.root = root;
        this.backdrop = backdrop;
        this.subscript = subscript;
        this.indicator = indicator;
        this.indicatorView = indicatorView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.content = content;
        
    }

    @Override
    public View getRoot() {
        return root;
    }

}
