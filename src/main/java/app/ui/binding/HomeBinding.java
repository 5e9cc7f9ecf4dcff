/*
 * Holds typed references to a view tree rooted at a RelativeLayout, with Banner widgets, cards,
 * images, LinearLayout and TextView children, a SpringScrollView, two recycler views and a
 * SpringLayout. Nothing here inflates or looks up views. The code that builds this object must
 * find each view first and pass it to the constructor, which copies the references into final
 * fields. getRoot returns the RelativeLayout, so the tree can be attached to a parent or set as
 * content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final Banner bottomBanner;

  @NonNull
  public final CardView cardA;

  @NonNull
  public final CardView cardB;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutB;

  @NonNull
  public final LinearLayout layoutC;

  @NonNull
  public final LinearLayout layoutD;

  @NonNull
  public final SpringScrollView scrollView;

  @NonNull
  public final SpaceRecyclerView recyclerSpace;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout springLayout;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final ImageView imageC;

  /**
   * All 21 arguments are positional, and many share a type, for example four ImageView slots
   * (imageA, icon, imageB, imageC) and four TextView slots. Passing two same-typed views in
   * swapped positions still compiles but puts each view in the other's field, so the caller's
   * order must follow this parameter list exactly.
   */
  public HomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner topBanner,
      @NonNull Banner bottomBanner, @NonNull CardView cardA, @NonNull CardView cardB,
      @NonNull ImageView imageA, @NonNull ImageView icon, @NonNull ImageView imageB,
      @NonNull LinearLayout layoutA, @NonNull LinearLayout layoutB, @NonNull LinearLayout layoutC,
      @NonNull LinearLayout layoutD, @NonNull SpringScrollView scrollView,
      @NonNull SpaceRecyclerView recyclerSpace, @NonNull RecyclerView recyclerView,
      @NonNull SpringLayout springLayout, @NonNull TextView title, @NonNull TextView textA,
      @NonNull TextView textB, @NonNull TextView textC, @NonNull ImageView imageC) {
    this.rootView = rootView;
    this.topBanner = topBanner;
    this.bottomBanner = bottomBanner;
    this.cardA = cardA;
    this.cardB = cardB;
    this.imageA = imageA;
    this.imageB = imageB;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.scrollView = scrollView;
    this.recyclerSpace = recyclerSpace;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.imageC = imageC;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same RelativeLayout passed in, not a copy.
    return rootView;
  }

}
