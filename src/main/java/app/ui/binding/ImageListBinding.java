/*
 * Holds typed references to a ConstraintLayout-rooted list row with images, a LinearLayout and
 * four text views. There is no bind or inflate method here, so the creating code must look up each
 * view and pass it in. getRoot returns the root for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  /**
   * Arguments are positional, and six of them are ImageView. A view passed in the wrong slot still
   * compiles, so the order must match the caller's lookups.
   */
  public ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull LinearLayout layout, @NonNull TextView label, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull TextView textD) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.layout = layout;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
