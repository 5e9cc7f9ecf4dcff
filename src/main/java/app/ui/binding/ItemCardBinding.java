/*
 * Binds a ConstraintLayout card with an image, a title and a subtitle, all passed in by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;
    public final ImageView image;

    /**
     * subtitle is passed before title, and both are TextView, so a reversed call compiles and
     * swaps them.
     */
    public ItemCardBinding(ConstraintLayout root, ConstraintLayout layout, ImageView image, TextView subtitle, TextView title) {
        
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
        this.image = image;
        
    }

    @Override
    public View getRoot() {
        return root;
    }

}
