/*
 * Inflates a ConstraintLayout-rooted screen and keeps typed references to its text input, frame,
 * icon and three text views. inflate does the whole job: it builds the tree detached from any
 * parent, looks each child up by id and passes the results straight to the constructor, which
 * stores them.
 */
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

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView cancelText;

  /**
   * Text views are positional, so the order of hintText, actionText and cancelText decides which
   * view each field gets.
   */
  public SearchBarBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull EditText searchInput, @NonNull FrameLayout frame, @NonNull ImageView icon,
      @NonNull TextView hintText, @NonNull TextView actionText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.frame = frame;
    this.icon = icon;
    this.hintText = hintText;
    this.actionText = actionText;
    this.cancelText = cancelText;
  }

  /**
   * The SMS code screen (activity_login_sms_verify): code input, top bar, back, confirm, the
   * number the code went to, and resend.
   */
  @NonNull
  public static SearchBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_login_sms_verify, null, false);
    // The root must be a ConstraintLayout or this cast throws. The same object is then passed as
    // both rootView and content.
    ConstraintLayout layout = (ConstraintLayout) root;
    // Ids map to fields by position: et_verify_code to searchInput, fl to frame, iv_back to icon,
    // tv_login to hintText, tv_mobile to actionText and tv_resend to cancelText. The lookup
    // results go in with no null check here.
    return new SearchBarBinding2(layout, layout, root.findViewById(R.id.et_verify_code), root.findViewById(R.id.fl),
        root.findViewById(R.id.iv_back), root.findViewById(R.id.tv_login), root.findViewById(R.id.tv_mobile),
        root.findViewById(R.id.tv_resend));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
