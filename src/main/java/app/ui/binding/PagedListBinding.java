/*
 * Holds fourteen views of a category screen under a LinearLayout root. inflate inflates the layout
 * without a parent, then fills every field in constructor order by looking each ID up under the
 * inflated root. No lookup is checked, so a missing ID yields a null field rather than an
 * exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class PagedListBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameContainer;

  public final ImageView imageCover;

  public final LinearLayout bottomBar;

  public final LinearLayout sideBar;

  public final SpaceRecyclerView spaceList;

  public final RecyclerView listTop;

  public final RecyclerView listMiddle;

  public final RecyclerView listBottom;

  public final RecyclerView listExtra;

  public final SpringLayout springLayout;

  public final TextView titleView;

  /**
   * Arguments are stored unchanged; same-typed neighbours such as the four RecyclerViews or the
   * two LinearLayouts are told apart only by position.
   */
  public PagedListBinding(LinearLayout rootView, AppBarLayout appBar,
      ConstraintLayout contentLayout, FrameLayout frameContainer,
      ImageView imageCover, LinearLayout bottomBar, LinearLayout sideBar,
      SpaceRecyclerView spaceList, RecyclerView listTop,
      RecyclerView listMiddle, RecyclerView listBottom,
      RecyclerView listExtra, SpringLayout springLayout,
      TextView titleView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.imageCover = imageCover;
    this.bottomBar = bottomBar;
    this.sideBar = sideBar;
    this.spaceList = spaceList;
    this.listTop = listTop;
    this.listMiddle = listMiddle;
    this.listBottom = listBottom;
    this.listExtra = listExtra;
    this.springLayout = springLayout;
    this.titleView = titleView;
  }

  /**
   * Inflates activity_category (CategoryActivity): listTop holds the category tags, listMiddle,
   * listBottom and listExtra the ea, ts and gender filters, spaceList the comics.
   */
  public static PagedListBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the layout's root is returned detached and its layout_ attributes are
    // not applied.
    View view = inflater.inflate(R.layout.activity_category, null, false);
    // Each findViewById result type is inferred from the parameter it fills and cast at this call,
    // so a view of another class throws ClassCastException. IDs map by position: R.id.iv_back
    // fills imageCover, R.id.ll_content bottomBar, R.id.ll_filter sideBar and R.id.fl
    // frameContainer.
    return new PagedListBinding((LinearLayout) view, view.findViewById(R.id.app_bar),
        view.findViewById(R.id.cl_content), view.findViewById(R.id.fl), view.findViewById(R.id.iv_back),
        view.findViewById(R.id.ll_content), view.findViewById(R.id.ll_filter), view.findViewById(R.id.rv),
        view.findViewById(R.id.rv_tags), view.findViewById(R.id.rv_ea), view.findViewById(R.id.rv_ts),
        view.findViewById(R.id.rv_gender), view.findViewById(R.id.spring_layout), view.findViewById(R.id.tv_title));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
