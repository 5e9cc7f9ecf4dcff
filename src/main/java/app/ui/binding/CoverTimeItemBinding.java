/*
 * Wraps a LinearLayout row that holds a cover image, a round avatar, three TextViews and a
 * divider. bind looks up each child by ID under the given view, in a fixed order. It either
 * returns a binding with all six children present or throws with the name of the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class CoverTimeItemBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView cover;

    public final RoundImageView avatar;

    public final TextView title;

    public final TextView author;

    public final TextView time;

    public final View divider;

    public CoverTimeItemBinding(LinearLayout root, ImageView cover,
                                RoundImageView avatar, TextView title,
                                TextView author, TextView time, View divider) {
        this.root = root;
        this.cover = cover;
        this.avatar = avatar;
        this.title = title;
        this.author = author;
        this.time = time;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CoverTimeItemBinding bind(View view) {
        // Holds the ID of the lookup in progress, so that on a null result the exception below
        // names exactly that view.
        int id;
        ImageView cover = view.findViewById(2131231074);
        if (cover != null) {
            id = 2131231652;
            RoundImageView avatar = view.findViewById(2131231652);
            if (avatar != null) {
                id = 2131231856;
                TextView title = view.findViewById(2131231856);
                if (title != null) {
                    id = 2131231888;
                    TextView author = view.findViewById(2131231888);
                    if (author != null) {
                        id = R.id.tv_time;
                        TextView time = view.findViewById(R.id.tv_time);
                        if (time != null) {
                            id = 2131231967;
                            View divider = view.findViewById(2131231967);
                            if (divider != null) {
                                // The cast assumes the bound view itself is a LinearLayout; any
                                // other type throws ClassCastException here.
                                return new CoverTimeItemBinding((LinearLayout) view, cover,
                                        avatar, title, author, time, divider);
                            }
                        }
                    }
                }
            }
        } else {
            // Only the first lookup needs this branch, because every later lookup sets id before
            // it runs.
            id = 2131231074;
        }
        // Example: cover and avatar are found but the title is missing. id already holds the
        // title's ID, the chain falls through, and getResourceName turns that ID into the entry
        // name shown in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
