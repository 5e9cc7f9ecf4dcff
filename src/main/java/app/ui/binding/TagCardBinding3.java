/*
 * Binds a ConstraintLayout card item to typed fields for a cover, an avatar, several TextViews and
 * a TagView. bind resolves nine IDs in a fixed nested order and requires every one, starting with
 * a CardView and a FrameLayout ahead of the content views. The first missing ID ends the walk with
 * a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class TagCardBinding3 implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView cover;

    public final ImageView avatar;

    public final TextView name;

    public final TagView tags;

    public final TextView category;

    public final TextView date;

    public final TextView title;

    public TagCardBinding3(ConstraintLayout root, CardView card,
                           FrameLayout frame, ImageView cover, ImageView avatar, TextView name,
                           TagView tags, TextView category, TextView date, TextView title) {
        this.root = root;
        this.cover = cover;
        this.avatar = avatar;
        this.name = name;
        this.tags = tags;
        this.category = category;
        this.date = date;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TagCardBinding3 bind(View view) {
        // Tracks the ID being looked up, so that when a lookup returns null the throw below can
        // report which view was missing.
        int id;
        // The CardView is checked first, so a layout without it fails before any other lookup
        // runs.
        CardView card = view.findViewById(2131230895);
        if (card != null) {
            id = 2131230964;
            FrameLayout frame = view.findViewById(2131230964);
            if (frame != null) {
                id = 2131231021;
                ImageView cover = view.findViewById(2131231021);
                if (cover != null) {
                    id = 2131231080;
                    ImageView avatar = view.findViewById(2131231080);
                    if (avatar != null) {
                        id = 2131231094;
                        TextView name = view.findViewById(2131231094);
                        if (name != null) {
                            id = 2131231772;
                            TagView tags = view.findViewById(2131231772);
                            if (tags != null) {
                                id = 2131231860;
                                TextView category = view.findViewById(2131231860);
                                if (category != null) {
                                    id = 2131231904;
                                    TextView date = view.findViewById(2131231904);
                                    if (date != null) {
                                        id = R.id.tv_title;
                                        TextView title = view.findViewById(R.id.tv_title);
                                        if (title != null) {
                                            // The cast requires the bound view to be a
                                            // ConstraintLayout. The looked-up views are passed in
                                            // the order the constructor declares its parameters.
                                            return new TagCardBinding3((ConstraintLayout) view,
                                                    card, frame, cover, avatar, name, tags,
                                                    category, date, title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The first lookup is the only one with no assignment ahead of its check, so this
            // branch sets id for the failure path.
            id = 2131230895;
        }
        // Example: the card, frame, cover and avatar resolve, but the name view is missing. id
        // still holds the name view's ID, and the message ends with that resource entry name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }
}
