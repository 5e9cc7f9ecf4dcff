/*
 * Holds an image, a LinearLayout, a RecyclerView and a TextView under a LinearLayout root. bind
 * requires all four in that order and reports the first missing one by its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iv;

  public final LinearLayout linearLayout;

  public final RecyclerView rv;

  public final TextView tv;

  /**
   * Parameter names differ from field names: imageOne is stored as iv, recyclerOne as rv and
   * textOne as tv.
   */
  public SectionBinding(LinearLayout rootView, ImageView imageOne,
      LinearLayout linearLayout, RecyclerView recyclerOne,
      TextView textOne) {
    this.rootView = rootView;
    this.iv = imageOne;
    this.linearLayout = linearLayout;
    this.rv = recyclerOne;
    this.tv = textOne;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SectionBinding bind(View rootView) {
    int id;
    // Leaving this block by break skips every later lookup and the constructor; control cannot
    // fall through, since the block ends in return.
    missingId: {
      // The same ID value is the first lookup in HeaderBinding and BookItemBinding2 too.
      id = 2131231021;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131231537;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131231662;
      RecyclerView recyclerOne = rootView.findViewById(id);
      if (recyclerOne == null) {
        break missingId;
      }

      id = 2131231833;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails with ClassCastException
      // only after all four views were found.
      return new SectionBinding((LinearLayout) rootView, imageOne, linearLayout, recyclerOne,
          textOne);
    }
    // Reached only through break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
