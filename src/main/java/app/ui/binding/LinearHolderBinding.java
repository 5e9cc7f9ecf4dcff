/*
 * Wraps a LinearLayout root so it can be passed around as a ViewBinding. getRoot returns the
 * layout given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
