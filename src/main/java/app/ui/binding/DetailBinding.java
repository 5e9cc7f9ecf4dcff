/*
 * Binds a ConstraintLayout detail item and keeps its cover image, its frame container, and its
 * divider and spacer views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View spacer;
    public final ImageView cover;
    public final FrameLayout container;

    /**
     * The two trailing View arguments are positional: divider comes before spacer, and both accept
     * any View, so swapping them compiles without error.
     */
    public DetailBinding(ConstraintLayout root, FrameLayout container, ImageView cover, TextView subtitle, TextView title1, TextView tag2, TextView title, TextView tagText, View divider, View spacer) {
        this.root = root;
        this.divider = divider;
        this.spacer = spacer;
        this.cover = cover;
        this.container = container;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
