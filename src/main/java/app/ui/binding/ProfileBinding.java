/*
 * Holds typed references to a view tree rooted at a SpringLayout, with nested ConstraintLayout
 * sections, a RoundImageView avatar, a genres LinearLayout, a second SpringLayout and several text
 * views. The object does no lookup or inflation. Code that creates it gathers each view and passes
 * it to the constructor, which keeps the references in final fields. getRoot returns the outer
 * SpringLayout, which is what gets attached to a parent or set as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  public final SpringLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout extraLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout moreLayout;

  @NonNull
  public final ConstraintLayout statsLayout;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout genres;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Has the same type as rootView, and nothing checks that the two are different views, so callers
   * must pass each one in its own position.
   */
  @NonNull
  public final SpringLayout scrollLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView synopsisText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * The constructor takes 34 positional arguments, many of them the same type: ten
   * ConstraintLayout, eleven ImageView and seven TextView. A swapped pair of the same type still
   * compiles, so any change to this parameter list must be mirrored exactly at each call site.
   */
  public ProfileBinding(@NonNull SpringLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout extraLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout infoLayout,
      @NonNull ConstraintLayout moreLayout, @NonNull ConstraintLayout optionLayout,
      @NonNull ConstraintLayout statsLayout,
      @NonNull ConstraintLayout tagLayout, @NonNull FrameLayout top, @NonNull ImageView back,
      @NonNull ImageView share, @NonNull ImageView search, @NonNull ImageView download,
      @NonNull ImageView favorite, @NonNull ImageView description, @NonNull ImageView dot,
      @NonNull ImageView subscribe, @NonNull ImageView forward, @NonNull ImageView more,
      @NonNull ImageView badge, @NonNull LinearLayout genres, @NonNull RoundImageView avatar,
      @NonNull SpringLayout scrollLayout, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull TextView ratingText, @NonNull TextView synopsisText,
      @NonNull TextView countText, @NonNull TextView updateText, @NonNull TextView statusText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.extraLayout = extraLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.moreLayout = moreLayout;
    this.statsLayout = statsLayout;
    this.tagLayout = tagLayout;
    this.badge = badge;
    this.genres = genres;
    this.avatar = avatar;
    this.scrollLayout = scrollLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    this.ratingText = ratingText;
    this.synopsisText = synopsisText;
    this.countText = countText;
    this.updateText = updateText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the outer SpringLayout, not scrollLayout.
    return rootView;
  }

}
