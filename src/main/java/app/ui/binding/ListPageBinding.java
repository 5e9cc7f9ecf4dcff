/*
 * Holds a FrameLayout root and its RecyclerView; inflate builds both from R.layout.dialog_share.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

public final class ListPageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView rv;

  public ListPageBinding(FrameLayout rootView, RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  /**
   * Inflates dialog_share, the share sheet's row of targets (ShareDialog).
   */
  public static ListPageBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root comes back detached, and its
    // layout_ attributes get no parent params.
    View view = inflater.inflate(R.layout.dialog_share, null, false);
    // rv is not checked: a missing R.id.rv leaves it null, and a root that is not a FrameLayout
    // throws ClassCastException.
    return new ListPageBinding((FrameLayout) view, view.findViewById(R.id.rv));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
