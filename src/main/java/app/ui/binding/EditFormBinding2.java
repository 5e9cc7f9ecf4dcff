/*
 * Binds a form layout that has two text inputs, three icons, a frame container and three text
 * views. inflate builds the view tree with no parent, looks each control up once by id and passes
 * them all in one positional call. getRoot returns that tree for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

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
     * usernameInput comes before passwordInput here. The three ImageView and the three TextView
     * parameters sit side by side, so a reordered argument compiles without error and silently
     * swaps fields.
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
    /**
     * The password login screen (activity_login_password): usernameInput is the mobile, rightIcon
     * and clearIcon clear the mobile and the password, labelText is "forgot password", errorText
     * the login button and hintText the agreement.
     */
    public static EditFormBinding2 inflate(LayoutInflater inflater) {
        // With a null parent the inflated root is not attached and takes no layout params from a
        // parent, so the caller must add it to a window or container itself.
        View root = inflater.inflate(R.layout.activity_login_password, null, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // No lookup is null-checked, so an id absent from the layout leaves its field null. A view
        // of the wrong type fails with a ClassCastException at this call.
        return new EditFormBinding2(layout, layout, root.findViewById(R.id.et_mobile), root.findViewById(R.id.et_password),
                root.findViewById(R.id.fl), root.findViewById(R.id.iv_mobile_clear), root.findViewById(R.id.iv_password_clear),
                root.findViewById(R.id.left_icon), root.findViewById(R.id.tv_forget), root.findViewById(R.id.tv_login),
                root.findViewById(R.id.tv_protocol));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
