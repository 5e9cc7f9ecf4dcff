/*
 * Keeps typed references to a LinearLayout root, a VerifyCodeView, a FrameLayout, an ImageView and
 * a TextView, all passed in through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

public final class VerifyCodePanelBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns the rootView given to the constructor.
        return VerifyCodePanelBinding.this.rootLayout;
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

    /**
     * Stores each argument in the field of the same type, in parameter order; these are the same
     * five view types as in VerifyCodeBinding2, under other field names.
     */
    public VerifyCodePanelBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCodeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.verifyCodeView = verifyCodeView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

}
