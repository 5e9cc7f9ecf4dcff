/*
 * Infers whether the soft keyboard is open by measuring, on each global layout pass, how much of
 * the root view lies outside the window's visible frame. That height is compared with a threshold
 * taken from the display metrics. The keyboardShown flag makes listeners hear only transitions:
 * onKeyboardShown with the measured height, then onKeyboardHidden. The constructor hooks the
 * detector into the view's tree observer, and nothing in this class unhooks it.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public Activity activity;
    /**
     * Starts false, so the first callback can only be a shown event.
     */
    public boolean keyboardShown;
    public final List<Listener> listeners;
    public final View rootView;

    public interface Listener {
        void onKeyboardHidden();

        void onKeyboardShown(int i);
    }

    @Override
    public void onGlobalLayout() {
        Float f;
        Rect rect = new Rect();
        this.rootView.getWindowVisibleDisplayFrame(rect);
        View topView = this.rootView.getRootView();
        Intrinsics.checkExpressionValueIsNotNull(topView, "activityRootView.rootView");
        // Uncovered height; e.g. a 2000 px root with a 1200 px visible frame gives 800.
        int height = topView.getHeight() - (rect.bottom - rect.top);
        Activity currentActivity = this.activity;
        // Threshold: twice the gap between the real and the usable screen height, at least 256 px.
        if (currentActivity != null) {
            Intrinsics.checkParameterIsNotNull(currentActivity, "activity");
            Intrinsics.checkParameterIsNotNull(currentActivity, "activity");
            int[] realSize = new int[2];
            WindowManager windowManager = currentActivity.getWindowManager();
            String str = "activity.windowManager";
            Intrinsics.checkExpressionValueIsNotNull(windowManager, str);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            try {
                // If the reflective getRealMetrics call fails, realSize stays zero, the difference
                // below is negative, and the threshold falls back to 256.
                Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class).invoke(defaultDisplay, new Object[]{displayMetrics});
                realSize[0] = displayMetrics.widthPixels;
                realSize[1] = displayMetrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
            int realHeight = realSize[1];
            DisplayMetrics appMetrics = new DisplayMetrics();
            WindowManager appWindowManager = currentActivity.getWindowManager();
            Intrinsics.checkExpressionValueIsNotNull(appWindowManager, str);
            appWindowManager.getDefaultDisplay().getMetrics(appMetrics);
            // E.g. a real height of 2400 and a usable height of 2200 give 400; a usable height of
            // 2280 gives 240, raised to 256.
            f = Float.valueOf((float) Math.max((realHeight - appMetrics.heightPixels) * 2, 256));
        } else {
            // With no activity the threshold stays null, and the checkNotNull calls below throw
            // NullPointerException on the first layout pass.
            f = null;
        }
        if (!this.keyboardShown) {
            Intrinsics.checkNotNull(f);
            // Strict comparisons: a height equal to the threshold changes neither state.
            if (((float) height) > f.floatValue()) {
                this.keyboardShown = true;
                for (Listener listener : this.listeners) {
                    listener.onKeyboardShown(height);
                }
                return;
            }
        }
        if (this.keyboardShown) {
            Intrinsics.checkNotNull(f);
            if (((float) height) < f.floatValue()) {
                this.keyboardShown = false;
                for (Listener listener : this.listeners) {
                    listener.onKeyboardHidden();
                }
            }
        }
    }

    public final void addListener(Listener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        // Duplicates are kept, so a listener added twice is called twice per transition.
        this.listeners.add(listener);
    }

    public SoftKeyboardDetector(Activity activity, View activityRootView) {
        Intrinsics.checkParameterIsNotNull(activityRootView, "activityRootView");
        Intrinsics.checkParameterIsNotNull(activityRootView, "activityRootView");
        this.rootView = activityRootView;
        this.keyboardShown = false;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        this.listeners = new LinkedList<>();
        this.activity = activity;
    }
}
