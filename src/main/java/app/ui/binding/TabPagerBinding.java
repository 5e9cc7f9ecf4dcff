/*
 * Inflates a RelativeLayout-rooted screen holding a TabLayout and a ViewPager plus a frame, an
 * image and an action row, and keeps typed references to them. inflate builds the tree with no
 * parent, looks each child up by id and passes the results directly to the constructor. getRoot
 * then returns the root for attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixnovel.comic.R;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView cover, @NonNull LinearLayout actions, @NonNull TabLayout tabs,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.actions = actions;
    this.tabs = tabs;
    this.pager = pager;
  }

  /**
   * Inflates fragment_shelf: the shelf's tabs (followed comics, reading history), its edit action
   * and the pager of the two lists.
   */
  public static TabPagerBinding inflate(LayoutInflater inflater) {
    // The tree is inflated unattached, so the caller must add getRoot() to a container.
    View view = inflater.inflate(R.layout.fragment_shelf, null, false);
    // Ids map by position: fl to content, iv_cover to cover, ll_edit to actions, tabs to tabs and
    // vp to pager. The lookups are not null-checked here, and the root must be a RelativeLayout or
    // the cast throws.
    return new TabPagerBinding((RelativeLayout) view, view.findViewById(R.id.fl), view.findViewById(R.id.iv_cover),
        view.findViewById(R.id.ll_edit), view.findViewById(R.id.tabs), view.findViewById(R.id.vp));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
