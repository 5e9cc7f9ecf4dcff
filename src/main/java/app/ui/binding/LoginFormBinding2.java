/*
 * Holds typed references to a login form's two inputs, two icons, three text views and frame
 * container, all supplied by the caller. No factory is defined in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView labelText;
    public final TextView submitText;
    public final EditText passwordInput;
    public final EditText usernameInput;
    public final ImageView rightIcon;
    public final TextView hintText;
    public final FrameLayout container;
    public final ImageView leftIcon;

    /**
     * passwordInput comes before usernameInput here, the reverse of EditFormBinding2, so copy the
     * argument order from this signature. Both are EditText, so a swap compiles without error.
     */
    public LoginFormBinding2(ConstraintLayout root, ConstraintLayout contentLayout, EditText passwordInput, EditText usernameInput, FrameLayout container, ImageView rightIcon, ImageView leftIcon, TextView labelText, TextView submitText, TextView hintText) {
        this.root = root;
        this.labelText = labelText;
        this.submitText = submitText;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        this.rightIcon = rightIcon;
        this.hintText = hintText;
        this.container = container;
        this.leftIcon = leftIcon;
    }
    @Override
    public View getRoot() {
        return root;
    }
}
