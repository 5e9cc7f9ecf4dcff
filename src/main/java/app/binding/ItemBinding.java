/*
 * Holds direct references to an inflated layout's root ConstraintLayout and its two icon views, so
 * callers reach them without repeated lookups. The static inflate method builds a binding from a
 * LayoutInflater, and getRoot returns the root for attaching or measuring.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

public final class ItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public ItemBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Inflates view_drag_float, the floating button's icon and its close mark.
     */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Even when attachToParent is false, parent supplies the layout params for the root.
        View view = inflater.inflate(R.layout.view_drag_float, parent, attachToParent);
        // The cast requires the layout's root to be a ConstraintLayout; findViewById yields null
        // for an absent id, and that field then holds null.
        return new ItemBinding((ConstraintLayout) view, view.findViewById(R.id.left_icon), view.findViewById(R.id.right_icon));
    }

    @Override public View getRoot() {
        return rootView;
    }
}
