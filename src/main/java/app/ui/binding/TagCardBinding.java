/*
 * Binds a card with a ConstraintLayout root and exposes a RatioImageView, a TagView and three
 * TextViews, with container pointing at the root itself. bind casts the root first. It then
 * requires a CardView, the cover, a TextView, a LinearLayout, the TagView and two more TextViews
 * to be found, throwing NullPointerException with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

/**
 * 标签卡片布局绑定。
 */
public final class TagCardBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * bind sets this to the same object as root.
     */
    public final ConstraintLayout container;

    public final RatioImageView cover;

    public final TextView ivUpdate;

    public final TagView tagView;

    public final TextView tvDesc;

    public final TextView tvTitle;

    /**
     * Arguments map to fields by position: title fills ivUpdate, author fills tvDesc and date
     * fills tvTitle. The three TextView parameters can be swapped without a compile error.
     */
    public TagCardBinding(ConstraintLayout rootView,
                          ConstraintLayout container,
                          androidx.cardview.widget.CardView cardView,
                          RatioImageView cover,
                          TextView title,
                          LinearLayout avatar,
                          TagView tagView,
                          TextView author,
                          TextView date) {
        this.root = rootView;
        this.container = container;
        this.cover = cover;
        this.ivUpdate = title;
        this.tagView = tagView;
        this.tvDesc = author;
        this.tvTitle = date;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static TagCardBinding bind(View rootView) {
        ConstraintLayout container = (ConstraintLayout) rootView;
        // The cast turns a view with this id that is not a CardView into a ClassCastException,
        // while a missing view throws NullPointerException.
        androidx.cardview.widget.CardView cardView =
                (androidx.cardview.widget.CardView) rootView.findViewById(2131230898);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131230898)));
        }
        // Declared as RatioImageView, so the view under this id must be that type or a subclass,
        // or the implicit cast on the result of findViewById throws ClassCastException.
        RatioImageView cover = rootView.findViewById(2131231021);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231021)));
        }
        TextView title = rootView.findViewById(2131231094);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231094)));
        }
        LinearLayout avatar = rootView.findViewById(2131231540);
        if (avatar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231540)));
        }
        TagView tagView = rootView.findViewById(2131231772);
        if (tagView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231772)));
        }
        TextView author = rootView.findViewById(2131231860);
        if (author == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231860)));
        }
        TextView date = rootView.findViewById(R.id.tv_title);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.tv_title)));
        }
        // The root cast here repeats the one done at the start on the same object, so it cannot
        // fail at this point.
        return new TagCardBinding((ConstraintLayout) rootView, container, cardView, cover, title, avatar, tagView, author, date);
    }
}
