/*
 * Binds one item layout rooted in a ConstraintLayout through nested findViewById checks for seven
 * views. Before each search bind stores the ID it is about to look up in id, so on the first null
 * it names that ID in a NullPointerException; when all are present it hands them to the
 * constructor in search order. The root is kept as both rootLayout and contentLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

public final class ItemTimeBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return ItemTimeBinding.this.rootLayout;
    }

    @NonNull
    public static ItemTimeBinding bind(@NonNull View rootView) {
        // Cast first, so a root of another class fails with ClassCastException before any search.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = 2131230898;
        CardView cardBookshelf = rootView.findViewById(id);
        if (cardBookshelf != null) {
            id = 2131231021;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover != null) {
                id = 2131231033;
                ImageView ivPlay = rootView.findViewById(id);
                if (ivPlay != null) {
                    id = 2131231541;
                    LinearLayout linearLayout = rootView.findViewById(id);
                    if (linearLayout != null) {
                        id = 2131231879;
                        TextView tvCurChapter = rootView.findViewById(id);
                        if (tvCurChapter != null) {
                            id = 2131231888;
                            TextView tvTitle1 = rootView.findViewById(id);
                            if (tvTitle1 != null) {
                                // The last lookup uses the R constant for tv_time while the
                                // earlier ones use int literals; both are passed to findViewById
                                // and getResourceName in the same way.
                                id = R.id.tv_time;
                                TextView tvTime = rootView.findViewById(id);
                                if (tvTime != null) {
                                    // Lookups map by position: ivCover to imageView1, ivPlay to
                                    // imageView2, tvCurChapter to textView1, tvTitle1 to textView2
                                    // and tvTime to textView3.
                                    return new ItemTimeBinding((ConstraintLayout) rootView,
                                            contentLayout, cardBookshelf, ivCover, ivPlay,
                                            linearLayout, tvCurChapter, tvTitle1, tvTime);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached after any lookup returns null; id then holds that lookup's ID, e.g. if ivPlay is
        // absent it holds the value assigned just before ivPlay's search, and the views after it
        // are never searched.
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
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Parameters of one type are matched by position, so a caller must keep the order bind uses or
     * the fields end up holding the wrong views.
     */
    public ItemTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

}
