/*
 * Binds a LinearLayout header that holds a ratio image and three text views. bind checks each
 * child in order and throws a NullPointerException naming the missing resource, so layout drift is
 * caught on the first bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;

public final class HeaderBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final LinearLayout bodyLayout;
    public final TextView ivUpdate;
    public final com.melvitix.tools.widget.RatioImageView ratioImage;
    public final TextView tvTag;

    /**
     * Field names differ from parameter names: subtitle is stored as ivUpdate, title as tvTitle
     * and tagText as tvTag.
     */
    public HeaderBinding2(LinearLayout root, RatioImageView ratioImage, TextView subtitle, LinearLayout bodyLayout, TextView tagText, TextView title) {
        this.root = root;
        this.tvTitle = title;
        this.bodyLayout = bodyLayout;
        this.ivUpdate = subtitle;
        this.ratioImage = ratioImage;
        this.tvTag = tagText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The root cast comes after the first two lookups. A missing ratio image or subtitle is
     * therefore reported before a wrong root type would raise a ClassCastException.
     */
    public static HeaderBinding2 bind(View root) {
        RatioImageView ratioImage = root.findViewById(2131231021);
        if (ratioImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231021));
        }
        TextView subtitle = root.findViewById(2131231094);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231094));
        }
        LinearLayout root2 = (LinearLayout) root;
        TextView tagText = root.findViewById(2131231930);
        if (tagText == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231930));
        }
        // Unlike the other lookups, this one uses a named R id rather than a numeric one.
        TextView title = root.findViewById(R.id.tv_title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_title));
        }
        // root2 fills both root and bodyLayout, so the two fields are the same view.
        HeaderBinding2 binding = new HeaderBinding2(root2, ratioImage, subtitle, root2, tagText, title);
        return binding;
    }
}
