package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for a search bar layout. Fields are final and assigned once.
 */
public final class SearchBarBinding3 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView hint;
    public final EditText input;
    public final TextView label;
    public final ImageView icon;
    public final FrameLayout container;

    /**
     * Parameter order differs from field order, so callers must follow this signature exactly.
     */
    public SearchBarBinding3(ConstraintLayout root, EditText input, FrameLayout container, ImageView icon, TextView hint, TextView label) {
        this.root = root;
        this.hint = hint;
        this.input = input;
        this.label = label;
        this.icon = icon;
        this.container = container;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
