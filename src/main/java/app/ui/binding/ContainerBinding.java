/*
 * Holds a LinearLayout root with a FrameLayout and an ImageView inside it, built from views the
 * caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout fl;
    public final ImageView image;

    /**
     * The first FrameLayout argument becomes fl.
     */
    public ContainerBinding(LinearLayout root, FrameLayout container, FrameLayout imageContainer, ImageView image) {
        this.root = root;
        this.fl = container;
        this.image = image;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
