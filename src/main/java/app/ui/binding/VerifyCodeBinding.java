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
 * Holds a verification-code layout rooted in a LinearLayout. Each final field mirrors one
 * constructor parameter, with no lookups or checks done here.
 */
public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerifyCodeView verifyCode;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCode,
      @NonNull FrameLayout frame, @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.verifyCode = verifyCode;
    this.frame = frame;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
