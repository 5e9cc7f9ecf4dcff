/*
 * Holds the views of a title row under a ConstraintLayout root. bind looks up seven required
 * children in a fixed order and throws with the first missing one's resource name; the last four
 * lookups fill labelOne to labelFour.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleOne;

  public final View divider;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  /**
   * Each field takes the parameter of the same name, and null arguments are not rejected.
   */
  public ItemTitleBinding(ConstraintLayout rootView, TextView titleOne,
      TextView title, View divider, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour) {
    this.rootView = rootView;
    this.titleOne = titleOne;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTitleBinding bind(View rootView) {
    int id;
    // The block exits by break at the first lookup that returns null; later lookups are skipped,
    // so the message names only the earliest missing view.
    missingId: {
      id = 2131231609;
      TextView titleOne = rootView.findViewById(id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131231629;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131231766;
      // Looked up as a plain View, so a view of any class with this ID passes the check.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131231767;
      TextView labelOne = rootView.findViewById(id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131231768;
      TextView labelTwo = rootView.findViewById(id);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131231900;
      TextView labelThree = rootView.findViewById(id);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131231929;
      TextView labelFour = rootView.findViewById(id);
      if (labelFour == null) {
        break missingId;
      }

      // Because the cast happens here, after every lookup, a wrong root type shows up as
      // ClassCastException only once all seven views exist.
      return new ItemTitleBinding((ConstraintLayout) rootView, titleOne, title, divider, labelOne,
          labelTwo, labelThree, labelFour);
    }
    // id still holds the failed lookup's value; an ID with no resource entry would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
