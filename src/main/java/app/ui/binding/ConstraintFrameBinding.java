/*
 * Keeps typed references to a ConstraintLayout root and one FrameLayout of its layout; instances
 * come only from the constructor, which takes views the caller has already found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout passed as rootView.
        return ConstraintFrameBinding.this.rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    public ConstraintFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
    }

}
