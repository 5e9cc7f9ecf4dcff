/*
 * Keeps typed references to a password input screen under a ConstraintLayout root: one EditText,
 * its clear icon, a back icon, a FrameLayout and a finish text, all passed in through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return InputRowBinding.this.rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvFinish;

    /**
     * The ImageView arguments are told apart only by position: imageView1 becomes ivBack and
     * imageView2 ivPasswordClear, so passing them in the other order still compiles but stores
     * each in the other's field.
     */
    public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.etPassword = editText;
        this.fl = frameLayout;
        this.ivBack = imageView1;
        this.ivPasswordClear = imageView2;
        this.tvFinish = textView;
    }

}
