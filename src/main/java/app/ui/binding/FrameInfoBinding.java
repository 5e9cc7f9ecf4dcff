/*
 * Holds a LinearLayout root, a FrameLayout, an ImageView and three TextViews as final fields, all
 * supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameInfoBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frame;

    public final ImageView image;

    public final TextView title;

    public final TextView subtitle;

    public final TextView info;

    public FrameInfoBinding(LinearLayout root, FrameLayout frame,
                            ImageView image, TextView title, TextView subtitle, TextView info) {
        // Nothing is looked up or checked here, so a null argument stays null in its field.
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
