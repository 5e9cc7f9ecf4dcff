package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 搜索表单布局绑定。
 */
public final class SearchFormBinding implements ViewBinding {
    /**
     * Views of a search form under a ConstraintLayout root, stored exactly as given.
     */
    public final ConstraintLayout root;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final FrameLayout frame;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final TextView label;

    public final TextView hint;

    /**
     * nameInput and phoneInput are both EditText, and iconLeft and iconRight are both ImageView.
     * Swapping either pair compiles and mislabels the fields.
     */
    public SearchFormBinding(ConstraintLayout rootView,
                             ConstraintLayout container,
                             EditText nameInput,
                             EditText phoneInput,
                             FrameLayout frame,
                             ImageView iconLeft,
                             ImageView iconRight,
                             TextView label,
                             TextView hint) {
        this.root = rootView;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.frame = frame;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.label = label;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
