/*
 * Holds a header's two images, a RelativeLayout and a LinearLayout under a ConstraintLayout root;
 * bind requires all four, checked in order, and reports the first missing one by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageOne;

  public final RelativeLayout relativeLayout;

  public final LinearLayout linearLayout;

  public final ImageView imageTwo;

  public HeaderBinding(ConstraintLayout rootView, ImageView imageOne,
      RelativeLayout relativeLayout, LinearLayout linearLayout,
      ImageView imageTwo) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.imageTwo = imageTwo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // findViewById searches the root as well as its descendants, so a root carrying this ID
      // would be returned itself and would have to be an ImageView.
      id = 2131231021;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231515;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131231549;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131231647;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      // The cast waits until every lookup has passed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HeaderBinding((ConstraintLayout) rootView, imageOne, relativeLayout, linearLayout,
          imageTwo);
    }
    // Only a break reaches this point, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
