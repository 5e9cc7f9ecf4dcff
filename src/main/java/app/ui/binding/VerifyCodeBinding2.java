package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

/**
 * Binding around a VerifyCodeView in a LinearLayout root, with a FrameLayout, an ImageView and a
 * TextView. It has the same fields and constructor shape as VerifyCodePanelBinding.
 */
public final class VerifyCodeBinding2 implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return VerifyCodeBinding2.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final VerifyCodeView verifyCodeView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public VerifyCodeBinding2(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCodeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.verifyCodeView = verifyCodeView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

}
