/*
 * Wraps a book card whose root is a ConstraintLayout and exposes its cover, ratio image, title and
 * author. bind checks each required child in turn and fails fast with a NullPointerException that
 * names the missing view's resource, so a layout mismatch shows up on the first bind rather than
 * later as a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;

public final class BookCardBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout content;
    public final ImageView cover;
    public final TextView title;
    public final com.melvitix.tools.widget.RatioImageView ratioImage;
    public final TextView author;

    public BookCardBinding3(ConstraintLayout root, ConstraintLayout content, CardView unusedCardView, ImageView cover, RatioImageView ratioImage, TextView title, TextView author) {
        this.root = root;
        this.content = content;
        this.cover = cover;
        this.ratioImage = ratioImage;
        this.title = title;
        this.author = author;
    }

    /**
     * The checks run in a fixed order, so only the first missing view is reported. A root that is
     * not a ConstraintLayout fails earlier, with a ClassCastException at the cast.
     */
    public static BookCardBinding3 bind(View root) {
        ConstraintLayout layout = (ConstraintLayout) root;
        // The ids are numeric resource values; the error message resolves each one through
        // getResourceName to a readable name.
        CardView cardView = root.findViewById(2131230898);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131230898));
        }
        ImageView imageView = root.findViewById(2131231021);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231021));
        }
        RatioImageView ratioImage = root.findViewById(2131231040);
        if (ratioImage == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231040));
        }
        TextView title = root.findViewById(2131231888);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231888));
        }
        TextView author = root.findViewById(2131231930);
        if (author == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(2131231930));
        }
        // The root is passed twice, so content and root refer to the same layout.
        BookCardBinding3 binding = new BookCardBinding3((ConstraintLayout) root, layout, cardView, imageView, ratioImage, title, author);
        return binding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
