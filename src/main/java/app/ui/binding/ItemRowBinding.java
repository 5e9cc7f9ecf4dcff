/*
 * Gives typed access to a row's icon, title and text container, built from a view that has already
 * been inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

public final class ItemRowBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout textContainer;
    public final TextView title;
    public final ImageView icon;

    /**
     * Arguments are positional: icon comes first, then textContainer, then title.
     */
    public ItemRowBinding(FrameLayout root, ImageView icon, LinearLayout textContainer, TextView title) {
        this.root = root;
        this.textContainer = textContainer;
        this.title = title;
        this.icon = icon;
    }
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Binds a row whose root is a FrameLayout holding text_container, icon and title.
     */
    public static ItemRowBinding bind(View view) {
        // The lookups are not null-checked, so a missing id yields a null field. A child of
        // another type, or a root that is not a FrameLayout, throws a ClassCastException here.
        return new ItemRowBinding((FrameLayout) view, (ImageView) view.findViewById(R.id.icon),
                (LinearLayout) view.findViewById(R.id.text_container), (TextView) view.findViewById(R.id.title));
    }
}
