/*
 * Gives callers typed references to the views of a book card layout so they need no lookups of
 * their own. bind searches the given view's subtree for each required child id in a fixed order.
 * It returns a filled binding once all are found, and throws as soon as one is missing. The given
 * view itself serves as both root and infoLayout, so it must be a LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BookCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RatioImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView summaryText;

    public BookCardBinding(@NonNull LinearLayout root, @NonNull RatioImageView coverImage,
        @NonNull TextView titleText, @NonNull LinearLayout infoLayout, @NonNull TagView tagView,
        @NonNull TextView authorText, @NonNull TextView summaryText) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.tagView = tagView;
        this.authorText = authorText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BookCardBinding bind(@NonNull View view) {
        // id always holds the last id tried, so after a break the code below the labeled block can
        // name exactly which view was absent.
        int id;
        // Any break out of this block skips the return and falls through to the error path;
        // reaching the return means every lookup succeeded.
        missingId: {
            id = 2131231021;
            RatioImageView coverImage = view.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131231094;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // infoLayout is not looked up: it is the passed view cast to LinearLayout, so a root
            // of another type fails here with ClassCastException rather than the missing-view
            // error.
            LinearLayout infoLayout = (LinearLayout) view;
            id = 2131231772;
            TagView tagView = view.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = 2131231860;
            TextView authorText = view.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            // Unlike the other lookups, this id is read from the imported R class instead of being
            // written as a literal.
            id = R.id.tv_title;
            TextView summaryText = view.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }

            return new BookCardBinding((LinearLayout) view, coverImage, titleText, infoLayout,
                tagView, authorText, summaryText);
        }
        // getResourceName turns the numeric id into its full package:type/name string so the
        // exception message is readable.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
