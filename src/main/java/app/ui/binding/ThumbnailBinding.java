/*
 * Holds only a ConstraintLayout root and a FrameLayout, contentFrame, as public final fields.
 * Callers build it through the constructor with views they have already found, and getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 缩略布局绑定。
 */
public final class ThumbnailBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final FrameLayout contentFrame;

    public ThumbnailBinding(ConstraintLayout root,
                            FrameLayout contentFrame,
                            TextView labelHeader,
                            ImageView chevron,
                            TextView countText,
                            View divider1,
                            View divider2) {
        // No checks are made, so null arguments are stored as they are given.
        this.root = root;
        this.contentFrame = contentFrame;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
