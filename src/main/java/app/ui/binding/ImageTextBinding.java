/*
 * Binds a ConstraintLayout item with an icon, an image, a title and a subtitle, all supplied by
 * the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    /**
     * icon comes before image and title before subtitle. Each pair shares a type, so reordering
     * either pair compiles and silently swaps the fields.
     */
    public ImageTextBinding(ConstraintLayout root, ImageView icon, ImageView image, TextView title, TextView subtitle, TextView titleText) {
        this.root = root;
        this.icon = icon;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
