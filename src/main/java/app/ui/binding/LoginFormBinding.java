/*
 * Holds typed references to a login form's views under a LinearLayout root: username and password
 * inputs, a submit frame, a clear icon, and login and register texts. It does no lookup; callers
 * pass ready views, which are stored in final fields without checks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final FrameLayout submitFrame;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final TextView loginText;
    @NonNull
    public final TextView registerText;

    /**
     * Both EditText arguments come first and share a type, as do the last two TextViews. Swapping
     * either pair compiles but wires the password field or the register text to the wrong field.
     */
    public LoginFormBinding(@NonNull LinearLayout root, @NonNull EditText usernameInput,
        @NonNull EditText passwordInput, @NonNull FrameLayout submitFrame,
        @NonNull ImageView clearImage, @NonNull TextView loginText, @NonNull TextView registerText) {
        this.root = root;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.submitFrame = submitFrame;
        this.clearImage = clearImage;
        this.loginText = loginText;
        this.registerText = registerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
