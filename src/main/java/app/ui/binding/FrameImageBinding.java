package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import u1e4e.u1d0b.u18d8;

/**
 * Holds a frame and an image under a LinearLayout root. The fields are fixed at construction.
 */
public final class FrameImageBinding implements u18d8 {
    public final LinearLayout root;

    public final FrameLayout frame;

    public final ImageView image;

    public FrameImageBinding(LinearLayout root, FrameLayout frame,
                             FrameLayout frame2, ImageView image) {
        this.root = root;
        this.frame = frame;
        this.image = image;
    }

    /**
     * Returns the root LinearLayout.
     */
    @Override
    public View ᣘ() {
        return root;
    }
}
