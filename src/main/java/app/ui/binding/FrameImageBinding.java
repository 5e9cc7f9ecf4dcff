/*
 * Groups a LinearLayout root with a FrameLayout and an ImageView as final fields. The caller
 * passes already-found views with no lookups or null checks, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frame;

    public final ImageView image;

    public FrameImageBinding(LinearLayout root, FrameLayout frame,
                             FrameLayout frame2, ImageView image) {
        this.root = root;
        this.frame = frame;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
