/*
 * Binds an empty-state layout: a ConstraintLayout with an image and a text. bind treats the given
 * view as both root and contentLayout, then looks up the image and text ids in order. It throws a
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;

    public EmptyStateBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
        @NonNull ImageView emptyImage, @NonNull TextView emptyText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // The cast happens before any lookup, so passing a view that is not a ConstraintLayout
            // fails at once with ClassCastException rather than with the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) view;
            id = 2131231021;
            ImageView emptyImage = view.findViewById(id);
            // A null here sends control past the return with id still holding the image id, which
            // then appears in the exception message.
            if (emptyImage == null) {
                break missingId;
            }

            id = 2131231833;
            TextView emptyText = view.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            return new EmptyStateBinding((ConstraintLayout) view, contentLayout, emptyImage,
                emptyText);
        }
        // Reached only through a break; getResourceName converts id into a readable name for the
        // error text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
