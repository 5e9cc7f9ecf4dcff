/*
 * Runs the divider check once, without waiting for a scroll event. It hides the divider if the sub
 * text cannot scroll further down and shows it otherwise.
 */
package app.activity.ads;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.PercentBinding;

public final class ScrollVisibilityRunnable implements Runnable {
    public final PercentBinding binding;

    public ScrollVisibilityRunnable(PercentBinding binding) {
        this.binding = binding;
    }

    // Hides the divider when the text cannot scroll further down
    @Override
    public void run() {
        // Content that fits entirely also counts as unable to scroll, so in that case the divider
        // stays hidden.
        if (!binding.subText.canScrollVertically(1)) {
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
