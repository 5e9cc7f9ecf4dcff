/*
 * Holds typed references to the views of the item_frame layout. inflate builds the view tree,
 * looks up three children by id and hands them, with the root, to the constructor, which only
 * stores them. getRoot returns that stored root, so callers attach it to a parent themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;

public final class FrameItemBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  public FrameItemBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.frame = frame;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false returns an unattached tree, so the caller must add getRoot() to
    // a container.
    View root = inflater.inflate(R.layout.item_frame, null, false);
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves the labelled block early with id still set to the lookup that returned
    // null.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = root.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView icon = root.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = root.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new FrameItemBinding2((FrameLayout) root, frame, icon, label);
    }
    // id still holds the resource that failed. For example, if the cover lookup returned null, id
    // is R.id.cover and the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
