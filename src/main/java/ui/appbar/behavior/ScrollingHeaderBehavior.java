/*
 * Lays out and measures a scrolling sibling below an AppBarLayout inside a CoordinatorLayout, on
 * top of HeaderBehavior's offset handling. layoutChild places the child under the header's bottom
 * edge, adjusts for horizontal window insets, applies gravity, then moves it up by
 * computeOverlapOffset. onMeasureChild gives match_parent or wrap_content children a height that
 * allows for the header's scroll range. Both cast this to AppBarLayout.ScrollingViewBehavior to
 * find the header, and childRect and resultRect are reused scratch rectangles.
 */
package ui.appbar.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.WeakHashMap;

import support.core.view.LoginAuthListener;
import support.core.view.ActivityLoginSmsVerifyBinding;
import support.core.view.WindowInsetsWrapper;
import support.ui.common.CommonUtils;

public abstract class ScrollingHeaderBehavior extends HeaderBehavior<View> {

  public final Rect childRect = new Rect();
  public final Rect resultRect = new Rect();
  /**
   * Gap between the child's top before the overlap shift and the header's bottom after the last
   * layout; 0 when there is no header.
   */
  public int appliedOffset = 0;
  /**
   * Upper bound for computeOverlapOffset; 0 turns the overlap off.
   */
  public int maxOffset;

  public ScrollingHeaderBehavior() {
  }

  public ScrollingHeaderBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    final List<View> dependencies = parent.getDependencies(child);
    final View header = ((AppBarLayout.ScrollingViewBehavior) this).findFirstDependency(dependencies);
    if (header != null) {
      final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
      final Rect available = this.childRect;

      // The bottom is extended by header.getBottom() so the area stays as tall as the parent's
      // content area; e.g. parent height 1000 and header bottom 200, with no padding or margins,
      // give top 200 and bottom 1200.
      available.set(
          parent.getPaddingLeft() + lp.leftMargin,
          header.getBottom() + lp.topMargin,
          parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
          parent.getHeight() + header.getBottom()
              - parent.getPaddingBottom()
              - lp.bottomMargin);

      final WindowInsetsWrapper parentInsets = parent.getLastWindowInsets();
      if (parentInsets != null) {
        WeakHashMap<View, LoginAuthListener> viewMap = ActivityLoginSmsVerifyBinding.viewMap;
        if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
          // If the parent handles insets but this child doesn't, shift it horizontally to match.
          available.left += parentInsets.getInsetLeft();
          available.right -= parentInsets.getInsetRight();
        }
      }

      final Rect out = resultRect;
      // With no gravity set the child defaults to START|TOP, the top-left of the available area,
      // mirrored in right-to-left layouts.
      Gravity.apply(
          lp.gravity == Gravity.NO_GRAVITY ? Gravity.START | Gravity.TOP : lp.gravity,
          child.getMeasuredWidth(), child.getMeasuredHeight(),
          available, out, layoutDirection);

      // The overlap moves the child up behind the header without changing its size.
      final int overlap = computeOverlapOffset(header);
      // Now offset us correctly
      child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
      // Taken before the overlap shift, so with top gravity it equals the top margin, e.g. 16 for
      // a topMargin of 16.
      appliedOffset = out.top - header.getBottom();
    } else {
      // If we don't have a dependency, let super handle it
      super.layoutChild(parent, child, layoutDirection);
      appliedOffset = 0;
    }
  }

  /**
   * Returns false so the parent measures normally for fixed heights or when there is no header,
   * and true once it has measured the child itself.
   */
  @Override
  public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
      int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    final int childLpHeight = child.getLayoutParams().height;
    if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT
        || childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
      // If the child's height is set to match_parent/wrap_content then measure it
      // with the maximum visible height

      final List<View> dependencies = parent.getDependencies(child);
      final AppBarLayout header = ((AppBarLayout.ScrollingViewBehavior) this).findFirstDependency(dependencies);
      if (header != null) {
        // A positive size gets the header's top and bottom insets added back when the header fits
        // system windows; a size of 0 falls back to the parent's current height.
        int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if (availableHeight > 0) {
          WeakHashMap<View, LoginAuthListener> viewMap = ActivityLoginSmsVerifyBinding.viewMap;
          if (header.getFitsSystemWindows()) {
            final WindowInsetsWrapper parentInsets = parent.getLastWindowInsets();
            if (parentInsets != null) {
              availableHeight += parentInsets.getInsetTop() + parentInsets.getInsetBottom();
            }
          }
        } else {
          availableHeight = parent.getHeight();
        }

        // Example: available 1000, scroll range 300 and header measured height 400 give 900, the
        // space below a fully collapsed 100-pixel header.
        final int height = availableHeight + header.getTotalScrollRange()
            - header.getMeasuredHeight();
        final int heightMeasureSpec;
        // match_parent gets exactly this height; wrap_content may be smaller but never larger.
        if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
          heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
          // WRAP_CONTENT
          heightMeasureSpec =
              View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        }

        // Now measure the scrolling view with the correct height
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
        return true;
      }
    }
    return false;
  }

  /**
   * Returns the offset value which is used to move the view behind the target view.
   */
  public final int computeOverlapOffset(View target) {
    // Only an AppBarLayout target can yield a non-zero ratio; any other view gives 0.
    if (maxOffset != 0) {
      final float overlapRatio;
      if (target instanceof AppBarLayout) {
        final AppBarLayout abl = (AppBarLayout) target;
        final int totalScrollRange = abl.getTotalScrollRange();
        final int preScrollDown = abl.getDownNestedPreScrollRange();
        final CoordinatorLayout.Behavior behavior =
            ((CoordinatorLayout.LayoutParams) abl.getLayoutParams()).mBehavior;
        final int offset;
        if (behavior instanceof AppBarLayout.BaseBehavior) {
          offset = ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffsetForScrollingSibling();
        } else {
          offset = 0;
        }

        // Overlap applies unless a down pre-scroll range exists and totalScrollRange + offset is
        // at most preScrollDown.
        if (preScrollDown == 0 || totalScrollRange + offset > preScrollDown) {
          int toScrollUp = totalScrollRange - preScrollDown;
          if (toScrollUp != 0) {
            // Example: range 300, preScrollDown 0 and offset -150 give 1 + (-150 / 300) = 0.5;
            // with maxOffset 40 the result is 20.
            overlapRatio = 1f + (offset / (float) toScrollUp);
          } else {
            // Avoids dividing by zero when the scroll range equals preScrollDown.
            overlapRatio = 0;
          }
        } else {
          overlapRatio = 0f;
        }
      } else {
        overlapRatio = 0f;
      }

      // The product is truncated toward zero by the int cast and passed to clamp with bounds 0 and
      // maxOffset.
      return CommonUtils.StreamUtils.clamp((int) (overlapRatio * maxOffset), 0, maxOffset);
    }
    return 0;
  }

}
