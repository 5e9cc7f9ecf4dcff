package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View references for a row with an icon, a title and the LinearLayout holding the text.
 */
public final class ItemRowBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout textContainer;
    public final TextView title;
    public final ImageView icon;

    /**
     * Parameter order differs from field order. Each argument maps to the field of the same name.
     */
    public ItemRowBinding(FrameLayout root, ImageView icon, LinearLayout textContainer, TextView title) {
        this.root = root;
        this.textContainer = textContainer;
        this.title = title;
        this.icon = icon;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
