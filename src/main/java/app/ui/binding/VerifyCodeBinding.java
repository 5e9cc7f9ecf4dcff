/*
 * Inflates a LinearLayout-rooted screen holding a VerifyCodeView, a frame, an icon and a label,
 * and keeps typed references to them. inflate creates the tree without a parent, looks each child
 * up by id and hands the results to the constructor. getRoot returns the LinearLayout for
 * attaching.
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

  /**
   * The teenager-mode PIN screen (activity_teenager_password): top bar, back, the PIN and the set
   * button.
   */
  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false leaves the tree detached, so the caller must attach getRoot()
    // itself.
    View root = inflater.inflate(R.layout.activity_teenager_password, null, false);
    // Ids map by position: vcvPw to verifyCode, fl to frame, ivBack to icon and tvSet to label.
    // The results go in without a null check, and the root must be a LinearLayout for the cast to
    // succeed.
    return new VerifyCodeBinding((LinearLayout) root, root.findViewById(R.id.vcvPw), root.findViewById(R.id.fl),
        root.findViewById(R.id.ivBack), root.findViewById(R.id.tvSet));
  }

}
