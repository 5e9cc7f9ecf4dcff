package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The SMS login screen's views (layout activity_login_sms); LoginSmsActivity.inflateBinding looks
 * them up. leftBox, rightBox and bottomBox are the password, QQ and WeChat login choices.
 */
public final class ActivityLoginSmsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final EditText et;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final LinearLayout leftBox;
    @NonNull
    public final LinearLayout rightBox;
    @NonNull
    public final LinearLayout bottomBox;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvSend;

    public ActivityLoginSmsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull EditText et, @NonNull FrameLayout fl, @NonNull ImageView icon, @NonNull ImageView ivClear,
            @NonNull LinearLayout leftBox, @NonNull LinearLayout rightBox, @NonNull LinearLayout bottomBox,
            @NonNull TextView textView, @NonNull TextView tvProtocol, @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.et = et;
        this.fl = fl;
        this.icon = icon;
        this.ivClear = ivClear;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.bottomBox = bottomBox;
        this.textView = textView;
        this.tvProtocol = tvProtocol;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
