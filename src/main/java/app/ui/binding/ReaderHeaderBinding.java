/*
 * Binds a reader header: a ConstraintLayout holding a cover image, a round avatar, a stretchable
 * title and a subtitle. bind looks up four ids in a fixed order beneath the given view. It returns
 * a binding rooted at that view, or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

public final class ReaderHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final StretchTextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ReaderHeaderBinding(@NonNull ConstraintLayout root,
        @NonNull ImageView coverImage, @NonNull RoundImageView avatarImage,
        @NonNull StretchTextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The passed view must be the header's top ConstraintLayout; the children are searched within
     * its subtree.
     */
    @NonNull
    public static ReaderHeaderBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = 2131231095;
            ImageView coverImage = view.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = 2131231653;
            RoundImageView avatarImage = view.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = 2131231856;
            // findViewById infers its type from the assignment, so a view at this id that is not a
            // StretchTextView fails with ClassCastException here, not with the missing-view
            // message.
            StretchTextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231890;
            TextView subtitleText = view.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Casting the root comes last, after all four children were found; a root of another
            // type throws ClassCastException at this point.
            return new ReaderHeaderBinding((ConstraintLayout) view, coverImage, avatarImage,
                titleText, subtitleText);
        }
        // Only reached through a break; id still holds the lookup that returned null, and
        // getResourceName turns it into a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
