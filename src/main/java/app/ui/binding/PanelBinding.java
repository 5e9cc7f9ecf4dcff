/*
 * Holds a LinearLayout root with a left FrameLayout and an icon, all passed in ready-made by the
 * caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final ImageView iconImage;

    /**
     * The two FrameLayout arguments are adjacent and interchangeable to the compiler, so leftFrame
     * must be the first one passed.
     */
    public PanelBinding(@NonNull LinearLayout root, @NonNull FrameLayout leftFrame,
        @NonNull FrameLayout spareFrame, @NonNull ImageView iconImage) {
        this.root = root;
        this.leftFrame = leftFrame;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
