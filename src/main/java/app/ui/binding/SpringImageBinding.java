/*
 * Holds a SpringLayout root together with an ImageView and a TextView as final fields, taken from
 * the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpringImageBinding implements ViewBinding {
    public final SpringLayout root;

    public final ImageView image;

    public final TextView text;

    public SpringImageBinding(SpringLayout root, ImageView image,
                              ImageView image2, ImageView image3, TextView text) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    /**
     * Returns the SpringLayout, which is the outermost view of this binding.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
