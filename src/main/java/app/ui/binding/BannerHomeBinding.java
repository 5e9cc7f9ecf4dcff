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
 * View references for the home banner layout. indicator is typed GridItemBinding rather than a
 * View, unlike every other field.
 */
public final class BannerHomeBinding implements ViewBinding {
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
     * Each argument maps to the field of the same name, but the order here differs from the field
     * order. Callers must follow this signature.
     */
    public BannerHomeBinding(FrameLayout root, BannerSubscript subscript, BannerBackdropView backdrop, ConstraintLayout content, GridItemBinding indicator,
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

    /**
     * Returns the FrameLayout root, the outermost view of this layout.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
