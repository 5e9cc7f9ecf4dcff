package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a FrameLayout root with its single RecyclerView. Both are stored without any checks.
 */
public final class ListPageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView list;

  public ListPageBinding(FrameLayout rootView, RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
