/*
 * Groups a ConstraintLayout root, a TextView and a divider view as final fields. Nothing here
 * looks views up, so the caller passes views it has already found, and getRoot hands back the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView text;

    public final View divider;

    public ConstraintTextBinding(ConstraintLayout root, TextView text,
                                 View divider) {
        this.root = root;
        this.text = text;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
