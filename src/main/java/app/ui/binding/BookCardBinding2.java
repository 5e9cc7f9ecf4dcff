/*
 * Binds a card layout whose root is a ConstraintLayout and exposes a RatioImageView, a TagView and
 * three TextViews as public final fields. bind casts the root first. It then requires a CardView,
 * the cover, the tag view and three text views to be present under it, throwing on the first
 * absent one, before it builds the binding. rlContainer and root end up as the same object,
 * because bind passes the cast root for both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

/**
 * 书籍卡片布局绑定。
 */
public final class BookCardBinding2 implements ViewBinding {
    public final ConstraintLayout root;

    public final ConstraintLayout rlContainer;

    public final RatioImageView ivCover;

    public final TagView tagView;

    public final TextView tvAuthor;

    public final TextView tvDesc;

    public final TextView tvName;

    /**
     * Assigns the fields straight from the arguments, so the three TextView parameters land in
     * tvAuthor, tvDesc and tvName by position alone; reordering the arguments at a call site still
     * compiles and relabels them.
     */
    public BookCardBinding2(ConstraintLayout rootView,
                            ConstraintLayout container,
                            androidx.cardview.widget.CardView cardView,
                            RatioImageView cover,
                            TagView tagView,
                            TextView title,
                            TextView author,
                            TextView date) {
        this.root = rootView;
        this.rlContainer = container;
        this.ivCover = cover;
        this.tagView = tagView;
        this.tvAuthor = title;
        this.tvDesc = author;
        this.tvName = date;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static BookCardBinding2 bind(View rootView) {
        // Casting before any lookup means a root that is not a ConstraintLayout fails with
        // ClassCastException at once, before any missing-view check runs.
        ConstraintLayout container = (ConstraintLayout) rootView;
        // The explicit cast makes a view with this id that is not a CardView fail with
        // ClassCastException, while a missing one throws NullPointerException naming the id's
        // resource.
        androidx.cardview.widget.CardView cardView =
                (androidx.cardview.widget.CardView) rootView.findViewById(2131230898);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131230898)));
        }
        RatioImageView cover = rootView.findViewById(2131231040);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231040)));
        }
        TagView tagView = rootView.findViewById(2131231772);
        if (tagView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231772)));
        }
        TextView title = rootView.findViewById(2131231838);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231838)));
        }
        TextView author = rootView.findViewById(2131231860);
        if (author == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231860)));
        }
        TextView date = rootView.findViewById(2131231888);
        if (date == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231888)));
        }
        return new BookCardBinding2((ConstraintLayout) rootView, container, cardView, cover, tagView, title, author, date);
    }
}
