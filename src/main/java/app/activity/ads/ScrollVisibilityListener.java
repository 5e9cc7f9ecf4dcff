/*
 * Keeps a divider in step with scrolling. After each scroll change it hides the divider when the
 * scrolled view is at its bottom and shows it again otherwise.
 */
package app.activity.ads;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PercentBinding;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final PercentBinding binding;

    public ScrollVisibilityListener(PercentBinding binding) {
        this.binding = binding;
    }

    // Hides the divider once the view cannot scroll further down
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Direction 1 tests downward scrolling, so a view whose content fits without scrolling
        // also hides the divider.
        if (!v.canScrollVertically(1)) {
            View view = binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.v");
            view.setVisibility(View.GONE);
        } else {
            View view = binding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.v");
            view.setVisibility(View.VISIBLE);
        }
    }
}
