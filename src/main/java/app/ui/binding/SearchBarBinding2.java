package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * content is a second ConstraintLayout parameter that is not stored; only rootView is exposed.
   * hintText, actionText and cancelText are consecutive TextViews bound by position, so their
   * argument order must match.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
