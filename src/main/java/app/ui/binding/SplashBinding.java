/*
 * Inflates a splash layout with no parent and binds its ConstraintLayout root and a single logo
 * image. If the logo id is absent, inflate throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView logoImage;

    public SplashBinding(@NonNull ConstraintLayout root, @NonNull ImageView logoImage) {
        this.root = root;
        this.logoImage = logoImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns a detached root because the parent is null and attachToRoot is false; callers must
     * attach it, for example with setContentView.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131427417, null, false);
        // With only one required view, a plain if suffices and the labeled-block pattern used for
        // longer lookups is unnecessary.
        int id = 2131231054;
        ImageView logoImage = view.findViewById(id);
        if (logoImage == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout's top view is a ConstraintLayout; any other type throws
        // ClassCastException.
        return new SplashBinding((ConstraintLayout) view, logoImage);
    }

}
