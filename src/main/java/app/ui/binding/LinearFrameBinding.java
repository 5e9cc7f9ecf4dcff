/*
 * Keeps typed references to a LinearLayout root, a FrameLayout and an ImageView; it is built only
 * through its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearFrameBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return LinearFrameBinding.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Of the two FrameLayout arguments, only the first is stored in frameLayout, so the order in
     * which a caller passes them decides which view the field holds.
     */
    public LinearFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }

}
