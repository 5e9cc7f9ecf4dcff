package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for an edit form with username and password inputs and left, right and clear
 * icons.
 */
public final class EditFormBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView labelText;
    public final TextView errorText;
    public final FrameLayout container;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final ImageView rightIcon;
    public final TextView hintText;
    public final ImageView clearIcon;
    public final ImageView leftIcon;

    /**
     * usernameInput comes before passwordInput, the reverse of LoginFormBinding2. Both are
     * EditText, so a call copied between the two crosses the inputs.
     */
    public EditFormBinding2(ConstraintLayout root, ConstraintLayout contentLayout, EditText usernameInput, EditText passwordInput, FrameLayout container, ImageView rightIcon, ImageView clearIcon, ImageView leftIcon, TextView labelText, TextView errorText, TextView hintText) {
        this.root = root;
        this.labelText = labelText;
        this.errorText = errorText;
        this.container = container;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.rightIcon = rightIcon;
        this.hintText = hintText;
        this.clearIcon = clearIcon;
        this.leftIcon = leftIcon;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
