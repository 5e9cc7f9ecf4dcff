/*
 * Binds a title row whose root is a ConstraintLayout: bind searches for one ImageView and three
 * TextViews in turn, stops with a NullPointerException naming the first ID not found, and builds
 * the binding once all four are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

public final class ItemTitleBinding3 implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return ItemTitleBinding3.this.rootLayout;
    }

    @NonNull
    public static ItemTitleBinding3 bind(@NonNull View rootView) {
        // The root is cast only in the return statement, so a root that is not a ConstraintLayout
        // fails with ClassCastException after all four lookups succeed.
        int id = 2131231050;
        ImageView ivClear = rootView.findViewById(id);
        if (ivClear != null) {
            id = 2131231860;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg != null) {
                id = 2131231872;
                TextView tvMore = rootView.findViewById(id);
                if (tvMore != null) {
                    id = R.id.tv_title;
                    TextView tvTitle = rootView.findViewById(id);
                    if (tvTitle != null) {
                        // Lookups map by position: ivClear to imageView, tvMsg to textView1,
                        // tvMore to textView2 and tvTitle to titleView.
                        return new ItemTitleBinding3(
                                (ConstraintLayout) rootView,
                                ivClear, tvMsg, tvMore, tvTitle);
                    }
                }
            }
        }

        // id holds the ID of the lookup that returned null, e.g. R.id.tv_title when only the title
        // is absent, and getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView titleView;

    public ItemTitleBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView titleView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.titleView = titleView;
    }

}
