package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * The ranking section (item_home_recommend_list_ranking): a header that opens the full list and a
 * pager of four-item pages.
 */
public final class ItemHomeRecommendListRankingBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final TextView tv;
    public final ViewPager vp;

    public ItemHomeRecommendListRankingBinding(LinearLayout root, LinearLayout container, TextView tv, ViewPager vp) {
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
