package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;

/**
 * The banner card of a home section (item_home_recommend_banner): the card is both the root and
 * cvAd.
 */
public final class ItemHomeRecommendBannerBinding implements ViewBinding {
    public final CardView root;
    public final Banner banner;
    public final CardView cvAd;

    public ItemHomeRecommendBannerBinding(CardView root, Banner banner, CardView cvAd) {
        this.root = root;
        this.banner = banner;
        this.cvAd = cvAd;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
