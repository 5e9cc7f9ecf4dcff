/*
 * Gives typed access to a ConstraintLayout-rooted grid of three images and a caption. bind
 * searches an already inflated view for each required child and stops at the first one missing,
 * throwing an exception that names it. Otherwise it passes every child to the constructor, which
 * keeps references in final fields. The root itself is cast and reused as container, so rootView
 * and container refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

public final class ImageGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView caption;

  /**
   * The image arguments are positional and share a type, so the caller must pass them in this
   * order to land in image1, image2 and image3.
   */
  public ImageGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ConstraintLayout container, @NonNull TextView caption) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.container = container;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The view must be a ConstraintLayout or the casts throw ClassCastException. The cast runs only
   * after the card and three images are found, so a missing child among those is reported first.
   */
  @NonNull
  public static ImageGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If the card and image2 are both missing, only
      // R.id.card appears in the exception.
      id = R.id.card;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ImageGridBinding((ConstraintLayout) rootView, cardview, image1, image2, image3,
          container, caption);
    }
    // For example, if image3 is absent, id was last set to R.id.image3 and the exception text ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
