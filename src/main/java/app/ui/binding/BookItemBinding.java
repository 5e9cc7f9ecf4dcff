/*
 * Holds typed references to the thirteen views of a book item, with a LinearLayout as the root
 * that getRoot returns. Nothing here inflates or searches. The constructor takes every view
 * ready-made from its caller and keeps each in a final field without checks, so callers must keep
 * the @NonNull contract themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;

public final class BookItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView ratingImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final TagView tagView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;

    /**
     * Arguments are positional, and several neighbours share a type: the three ImageViews and the
     * five trailing TextViews can be swapped without a compile error. The only result would be the
     * wrong view stored in a field, so callers must match this order exactly.
     */
    public BookItemBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView coverImage, @NonNull ImageView badgeImage,
        @NonNull ImageView ratingImage, @NonNull RoundImageView avatarImage,
        @NonNull TagView tagView, @NonNull TextView titleText, @NonNull TextView authorText,
        @NonNull TextView summaryText, @NonNull TextView dateText, @NonNull TextView countText,
        @NonNull TextView statusText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.ratingImage = ratingImage;
        this.avatarImage = avatarImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer LinearLayout, the one view a caller attaches to a parent; every other
        // field lies inside it.
        return root;
    }

}
