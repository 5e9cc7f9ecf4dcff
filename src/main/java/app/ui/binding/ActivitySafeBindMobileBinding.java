package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

/**
 * The bind-mobile screen's views (layout activity_safe_bind_mobile).
 */
public final class ActivitySafeBindMobileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView tvFinish;

    public ActivitySafeBindMobileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl,
            @NonNull ImageView iconLeft, @NonNull EditText etMobile, @NonNull ImageView ivMobileClear,
            @NonNull EditText etVerifyCode, @NonNull TextView tvResend, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.fl = fl;
        this.iconLeft = iconLeft;
        this.etMobile = etMobile;
        this.ivMobileClear = ivMobileClear;
        this.etVerifyCode = etVerifyCode;
        this.tvResend = tvResend;
        this.tvFinish = tvFinish;
    }

    @NonNull
    public static ActivitySafeBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_safe_bind_mobile, null, false);
        return new ActivitySafeBindMobileBinding((ConstraintLayout) root, root.findViewById(R.id.fl),
                root.findViewById(R.id.iconLeft), root.findViewById(R.id.etMobile), root.findViewById(R.id.ivMobileClear),
                root.findViewById(R.id.etVerifyCode), root.findViewById(R.id.tvResend), root.findViewById(R.id.tvFinish));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
