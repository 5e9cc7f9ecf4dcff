/*
 * Keeps typed references to a form under a ConstraintLayout root: three EditText inputs, back and
 * clear icons, a FrameLayout, and finish and resend texts. Instances come only from the
 * constructor, so the caller finds each view and passes it in parameter order.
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

public final class EditFormBinding3 implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return EditFormBinding3.this.rootLayout;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etVerifyCode;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMobileClear;

    @NonNull
    public final ImageView ivPasswordClear;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvResend;

    /**
     * Arguments map by position: editText1 to etMobile, editText2 to etPassword, editText3 to
     * etVerifyCode, imageView1 to ivBack, imageView2 and imageView3 to the mobile and password
     * clear icons, textView1 to tvFinish and textView2 to tvResend; swapping two arguments of the
     * same type still compiles but stores each view in the other's field.
     */
    public EditFormBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText1, @NonNull EditText editText2, @NonNull EditText editText3, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootLayout = rootView;
        this.etMobile = editText1;
        this.etPassword = editText2;
        this.etVerifyCode = editText3;
        this.fl = frameLayout;
        this.ivBack = imageView1;
        this.ivMobileClear = imageView2;
        this.ivPasswordClear = imageView3;
        this.tvFinish = textView1;
        this.tvResend = textView2;
    }

}
