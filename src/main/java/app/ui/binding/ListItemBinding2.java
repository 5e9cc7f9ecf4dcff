/*
 * Gives typed access to a LinearLayout row made of a RatioImageView cover and three text views.
 * bind looks up each child by id in an inflated view, stops at the first missing one and throws,
 * and otherwise builds the object. The root is reused as layout, so those two fields point at one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;

public final class ListItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tagText;

  public ListItemBinding2(@NonNull LinearLayout rootView, @NonNull RatioImageView cover,
      @NonNull TextView titleText, @NonNull LinearLayout layout, @NonNull TextView subtitleText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.cover = cover;
    this.titleText = titleText;
    this.layout = layout;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cover;
      RatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // titleText is filled from R.id.subtitle, and further down tagText is filled from
      // R.id.tv_title. The field a view lands in follows the constructor slot, not the id's name.
      id = R.id.subtitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout throws
      // ClassCastException even if a later id would also be missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_subtitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      return new ListItemBinding2((LinearLayout) rootView, cover, titleText, layout, subtitleText,
          tagText);
    }
    // For example, a missing tv_subtitle view leaves id at R.id.tv_subtitle, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
