/*
 * Holds the views of a list item with a LinearLayout root. bind finds four required children by ID
 * under a given root and throws with the resource name of the first one it cannot find; the root
 * itself fills both rootView and infoLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class BookItemBinding2 implements ViewBinding {
  public final LinearLayout rootView;

  public final RatioImageView cover;

  public final TextView ivUpdate;

  public final LinearLayout infoLayout;

  public final TextView tvDesc;

  public final TextView tvTitle;

  /**
   * The fields take other names than the parameters: titleText goes to ivUpdate, subtitleText to
   * tvDesc and tagText to tvTitle.
   */
  public BookItemBinding2(LinearLayout rootView, RatioImageView cover,
      TextView titleText, LinearLayout infoLayout,
      TextView subtitleText, TextView tagText) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivUpdate = titleText;
    this.infoLayout = infoLayout;
    this.tvDesc = subtitleText;
    this.tvTitle = tagText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BookItemBinding2 bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id at the view
    // that was not found.
    missingId: {
      id = 2131231021;
      RatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131231094;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if those views are missing too.
      LinearLayout root = (LinearLayout) rootView;

      id = 2131231860;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // root is passed twice, so infoLayout and rootView are the same object.
      return new BookItemBinding2(root, cover, titleText, root, subtitleText, tagText);
    }
    // Only a break reaches this point; labels and local variables live in separate namespaces, so
    // this String can share the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
