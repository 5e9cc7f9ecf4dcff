package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A TextView cannot hold children, so tv is either root itself or a view outside root's
 * tree.
 */
public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final TextView root;
    @NonNull
    public final TextView tv;

    public DualTextBinding(@NonNull TextView root, @NonNull TextView tv) {
        this.root = root;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
