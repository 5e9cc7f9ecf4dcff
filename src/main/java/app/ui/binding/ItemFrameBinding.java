/*
 * Binds a FrameLayout item with an icon and a label, taken from views the caller supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemFrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView label;
    public final ImageView icon;

    /**
     * The label is the last TextView argument, after secondaryText; mixing up the two compiles
     * without error.
     */
    public ItemFrameBinding(FrameLayout root, ImageView icon, TextView secondaryText, TextView label) {
        this.root = root;
        this.label = label;
        this.icon = icon;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
