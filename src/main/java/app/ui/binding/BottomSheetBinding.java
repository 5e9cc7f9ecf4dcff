/*
 * Groups four views of a sheet whose root is a SpringLayout; no bind or inflate is declared, so
 * the caller looks the views up and hands them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBinding implements ViewBinding {
  public final SpringLayout rootView;

  public final LinearLayout container;

  public final RecyclerView list;

  public final SpringLayout bottomSpring;

  /**
   * Arguments are stored as given with no null or type check, so getRoot returns whatever was
   * passed as rootView.
   */
  public BottomSheetBinding(SpringLayout rootView, LinearLayout container,
      RecyclerView list, SpringLayout bottomSpring) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.bottomSpring = bottomSpring;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
