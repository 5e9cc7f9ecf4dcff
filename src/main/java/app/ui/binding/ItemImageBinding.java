/*
 * Binds one item layout rooted in a ConstraintLayout. bind searches the root for three ImageViews
 * and one TextView through nested checks, one lookup at a time, and builds the binding only when
 * all four are found. The root itself is stored twice, as rootLayout and as contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return ItemImageBinding.this.rootLayout;
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before anything is searched.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id always holds the ID looked up last, so when a lookup returns null the code after the
        // nested checks reports exactly that ID.
        int id = 2131231077;
        ImageView ivCover = rootView.findViewById(id);
        if (ivCover != null) {
            id = 2131231078;
            ImageView ivFye = rootView.findViewById(id);
            if (ivFye != null) {
                id = 2131231640;
                ImageView ivVip = rootView.findViewById(id);
                if (ivVip != null) {
                    id = 2131231888;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        // Found views go to the constructor in lookup order: ivCover to
                        // imageView1, ivFye to imageView2, ivVip to imageView3 and tvTitle to
                        // textView.
                        return new ItemImageBinding((ConstraintLayout) rootView, contentLayout,
                                ivCover, ivFye, ivVip, tvTitle);
                    }
                }
            }
        }

        // Reached only when some findViewById returned null; getResourceName turns the failing int
        // ID into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final TextView textView;

    public ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView = textView;
    }

}
