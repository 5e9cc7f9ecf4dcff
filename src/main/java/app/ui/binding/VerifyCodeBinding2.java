/*
 * Inflates a PIN entry screen and keeps typed references to its LinearLayout root, a
 * VerifyCodeView, a FrameLayout, a back ImageView and a TextView. inflate is the factory and
 * passes each view found by ID straight to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.melvitix.tools.widget.VerifyCodeView;

public final class VerifyCodeBinding2 implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        // Returns the root that inflate created.
        return VerifyCodeBinding2.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final VerifyCodeView vcvPw;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSet;

    public VerifyCodeBinding2(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCodeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.vcvPw = verifyCodeView;
        this.fl = frameLayout;
        this.ivBack = imageView;
        this.tvSet = textView;
    }


    /**
     * The teenager-mode PIN screens (activity_teenager_password): top bar, back, the PIN and the
     * set button.
     */
    @NonNull
    public static VerifyCodeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the tree stays detached, so the caller
        // attaches getRoot(), and the root's layout_ attributes yield no LayoutParams.
        View root = inflater.inflate(R.layout.activity_teenager_password, null, false);
        // Each generic findViewById result takes the parameter type at its position, e.g.
        // R.id.vcvPw becomes the VerifyCodeView; a class mismatch throws ClassCastException.
        return new VerifyCodeBinding2((LinearLayout) root, root.findViewById(R.id.vcvPw), root.findViewById(R.id.fl),
                root.findViewById(R.id.ivBack), root.findViewById(R.id.tvSet));
    }
}
