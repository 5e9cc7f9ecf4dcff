package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The footer row of the home lists (item_home_recommend_bottom): a single text view.
 */
public final class ItemHomeRecommendBottomBinding implements ViewBinding {
    public final TextView root;
    public final TextView tv;

    public ItemHomeRecommendBottomBinding(TextView root, TextView tv) {
        this.root = root;
        this.tv = tv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
