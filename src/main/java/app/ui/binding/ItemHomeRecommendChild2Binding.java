package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

/**
 * One cell of a two-column home section (item_home_recommend_child_2): cover, update badge, title
 * and description; the info part takes the tap.
 */
public final class ItemHomeRecommendChild2Binding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView cover;
    public final LinearLayout infoLayout;
    public final TextView ivUpdate;
    public final TextView tvDesc;
    public final TextView tvTitle;

    public ItemHomeRecommendChild2Binding(LinearLayout root, ImageView cover, LinearLayout infoLayout,
                                          TextView ivUpdate, TextView tvDesc, TextView tvTitle) {
        this.root = root;
        this.cover = cover;
        this.infoLayout = infoLayout;
        this.ivUpdate = ivUpdate;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ItemHomeRecommendChild2Binding bind(View view) {
        return new ItemHomeRecommendChild2Binding((LinearLayout) view, view.findViewById(R.id.iv_cover),
                view.findViewById(R.id.ll_info), view.findViewById(R.id.iv_update),
                view.findViewById(R.id.tv_desc), view.findViewById(R.id.tv_title));
    }
}
