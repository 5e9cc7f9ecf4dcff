/*
 * Holds typed references to a FrameLayout-rooted view tree that shows a PercentView with several
 * text views and a divider. Nothing here finds or inflates views. Callers supply each one to the
 * constructor, which just stores it, and getRoot returns the frame for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.PercentView;

public final class PercentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final View divider;

  /**
   * Six arguments are TextView, so their order decides which field each view lands in. A swap
   * compiles without error.
   */
  public PercentBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
      @NonNull PercentView percentView, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView subText, @NonNull TextView unitText, @NonNull TextView extraText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.percentView = percentView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subText = subText;
    this.unitText = unitText;
    this.extraText = extraText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
