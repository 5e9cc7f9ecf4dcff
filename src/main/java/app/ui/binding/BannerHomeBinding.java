/*
 * Gives typed field access to the home recommend layout's views and can build itself by inflating
 * that layout. inflate looks each view up by resource id once and hands the results to the
 * constructor, whose parameter order must match the argument order there. getRoot returns the
 * outer FrameLayout for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class BannerHomeBinding implements ViewBinding {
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
     * Has the same field set and parameter order as BannerDetailBinding, so both can be filled the
     * same way; only this class inflates its own layout.
     */
    public BannerHomeBinding(FrameLayout root, BannerSubscript b, BannerBackdropView bbv, ConstraintLayout fl, GridItemBinding indicator,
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

    /**
     * Inflates fragment_home_recommend, the layout of both home tabs (Hot and Recommend).
     */
    public static BannerHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast and the lookups below assume inflate returns the layout's own root, which
        // LayoutInflater does when attachToParent is false; with true it returns parent instead.
        // No lookup is null-checked, so an id missing from the layout leaves that field null.
        View view = inflater.inflate(R.layout.fragment_home_recommend, parent, attachToParent);
        // The indicator view goes through GridItemBinding.bind rather than being stored directly,
        // so the indicator field is a nested binding.
        return new BannerHomeBinding((FrameLayout) view, view.findViewById(R.id.b), view.findViewById(R.id.bbv),
                view.findViewById(R.id.fl), GridItemBinding.bind(view.findViewById(R.id.indicator)),
                view.findViewById(R.id.indicator_view), view.findViewById(R.id.rv),
                view.findViewById(R.id.spring_layout), view.findViewById(R.id.scroll_view),
                view.findViewById(R.id.v_shadow));
    }

    @Override
    public View getRoot() {
        return root;
    }

}
