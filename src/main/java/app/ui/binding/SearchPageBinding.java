/*
 * Holds typed references to a RelativeLayout-rooted page with an EditText, two frames, two images,
 * four LinearLayout bars, a nested RelativeLayout, a RecyclerView, a SpringLayout and text views.
 * Nothing here inflates or finds views. The creating code passes each view to the constructor,
 * which copies it into a final field, and getRoot returns the outer RelativeLayout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SearchPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout bar1;

  @NonNull
  public final LinearLayout bar2;

  @NonNull
  public final LinearLayout bar3;

  @NonNull
  public final LinearLayout bar4;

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

  /**
   * Parameter order differs from field order. headerLayout comes after the four bars in the
   * argument list, though it is declared right after rootView. Callers must follow the parameter
   * list, since the two RelativeLayout arguments or the four LinearLayout arguments can be swapped
   * without a compile error.
   */
  public SearchPageBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull LinearLayout bar1, @NonNull LinearLayout bar2,
      @NonNull LinearLayout bar3, @NonNull LinearLayout bar4, @NonNull RelativeLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SpringLayout springLayout,
      @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC, @NonNull View view) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.searchInput = searchInput;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.image1 = image1;
    this.image2 = image2;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView, not headerLayout, although both are RelativeLayout.
    return rootView;
  }

}
