package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a constraint layout holding left and right icons. getRoot returns the layout
 * passed in.
 */
public final class ItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public ItemBinding(ConstraintLayout rootView, ImageView leftIcon, ImageView rightIcon) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override public View getRoot() {
        return rootView;
    }
}
