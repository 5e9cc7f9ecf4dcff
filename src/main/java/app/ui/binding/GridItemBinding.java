/*
 * Holds the four images and four texts of a grid item with a ConstraintLayout root. bind looks the
 * eight children up one by one under the root and stops at the first missing one, throwing with
 * its resource name; only when all are found is the root cast and the binding built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class GridItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  /**
   * Parameter names run one step off the fields after imageOne: imageTwoB fills imageTwo and the
   * parameter named imageTwo fills imageThree. Positions still line up, so in bind the second
   * lookup ends in imageTwo and the third in imageThree.
   */
  public GridItemBinding(ConstraintLayout rootView, ImageView imageOne,
      ImageView imageTwoB, ImageView imageTwo, ImageView imageFour,
      TextView textOne, TextView textTwo, TextView textThree,
      TextView textFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwoB;
    this.imageThree = imageTwo;
    this.imageFour = imageFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GridItemBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    missingId: {
      id = 2131231027;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231032;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131231046;
      ImageView imageThree = rootView.findViewById(id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131231048;
      ImageView imageFour = rootView.findViewById(id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131231840;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131231848;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131231868;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131231873;
      TextView textFour = rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a ConstraintLayout
      // then throws ClassCastException instead of the missing-view error.
      return new GridItemBinding((ConstraintLayout) rootView, imageOne, imageTwo, imageThree,
          imageFour, textOne, textTwo, textThree, textFour);
    }
    // getResourceName turns the int ID into its package:type/name form for the message, and the
    // exception replaces a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
