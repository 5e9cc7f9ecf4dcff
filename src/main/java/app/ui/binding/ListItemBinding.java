/*
 * Binds a list row with a LinearLayout root and exposes two ImageViews, three TextViews, a
 * LinearLayout and a divider view. bind finds eight children under the root in a fixed order and
 * throws NullPointerException naming the first missing id's resource. Only after all of them are
 * found does it cast the root to LinearLayout and build the binding, and getRoot returns that
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

/**
 * 列表行布局绑定。
 */
public final class ListItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView imageLeft;

    public final ImageView ivCheck;

    /**
     * ivUpdate is a TextView, not an image; the constructor fills it from the subtitle argument.
     */
    public final TextView ivUpdate;

    public final LinearLayout leftPanel;

    public final TextView tvTag;

    public final TextView tvTitle;

    /**
     * Holds the divider view, which is passed last to the constructor.
     */
    public final View v;

    /**
     * Parameters map to fields by position: imageRight goes to ivCheck, count to tvTag and
     * titleLabel to tvTitle. Several parameters share a type, so a swapped argument still
     * compiles.
     */
    public ListItemBinding(LinearLayout root,
                           ImageView imageLeft,
                           ImageView imageRight,
                           TextView subtitle,
                           LinearLayout leftPanel,
                           LinearLayout container,
                           TextView count,
                           TextView titleLabel,
                           View divider) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.ivCheck = imageRight;
        this.ivUpdate = subtitle;
        this.leftPanel = leftPanel;
        this.tvTag = count;
        this.tvTitle = titleLabel;
        this.v = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListItemBinding bind(View rootView) {
        ImageView imageLeft = rootView.findViewById(2131231021);
        if (imageLeft == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231021)));
        }
        ImageView imageRight = rootView.findViewById(2131231033);
        if (imageRight == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231033)));
        }
        TextView subtitle = rootView.findViewById(2131231094);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231094)));
        }
        LinearLayout leftPanel = rootView.findViewById(2131231514);
        if (leftPanel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231514)));
        }
        LinearLayout container = rootView.findViewById(2131231515);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231515)));
        }
        TextView count = rootView.findViewById(2131231930);
        if (count == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231930)));
        }
        // This lookup uses R.id.tv_title from the generated R class, the same constant that
        // TagCardBinding.bind uses for its last TextView.
        TextView titleLabel = rootView.findViewById(R.id.tv_title);
        if (titleLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_title)));
        }
        View divider = rootView.findViewById(2131231955);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231955)));
        }
        // The root cast comes after the eight lookups, so a root that is not a LinearLayout throws
        // ClassCastException only once every child has been found.
        return new ListItemBinding((LinearLayout) rootView, imageLeft, imageRight, subtitle, leftPanel, container, count, titleLabel, divider);
    }
}
