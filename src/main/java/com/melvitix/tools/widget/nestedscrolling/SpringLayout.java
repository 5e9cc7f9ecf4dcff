/*
 * Moves its first child vertically when it is pulled past its top or bottom edge, and passes
 * refresh and load-more calls to the listener. A drag starts only if the matching feature is
 * enabled and the child cannot scroll further that way. moveTo shifts the child and the lazily
 * created refresh view together and tells the offset listener. On release, onPullEnd picks
 * refresh, load more or a plain return, and animateTo runs a 300-ms animation whose
 * SpringLayoutUpdateListener and SpringAnimatorListener carry on from there; reset clears the flag
 * and detaches both listeners.
 */
package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.refresh.RefreshView;
import app.refresh.RefreshViewFactory;
import app.refresh.SpringAnimatorListener;
import app.refresh.SpringLayoutUpdateListener;

/**
 * Pull to refresh and pull up to load more around one content child. A pull past the trigger
 * distance calls the listener and the layout then springs back by itself: nothing has to end the
 * refresh. While the content is moved, the offset goes to the out-of-bounds listener.
 */
public class SpringLayout extends FrameLayout {

    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnOutOfBoundsListener {
        void onOutOfBounds(float offset);
    }

    public View content;
    public RefreshView refreshView;
    /**
     * Both start off, and with both off no drag ever starts.
     */
    public boolean refreshEnabled;
    public boolean loadMoreEnabled;
    /** Set when a pull has triggered; the hold animation's end then springs back. */
    public boolean releaseRequested;
    public OnRefreshLoadMoreListener listener;
    public OnOutOfBoundsListener offsetListener;
    public final int touchSlop;
    public float downY;
    public float lastY;
    public boolean dragging;

    public SpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setOnOutOfBoundsListener(OnOutOfBoundsListener listener) {
        this.offsetListener = listener;
    }

    /** The view shown above the content while pulling, made by RefreshViewFactory when set. */
    public RefreshView getRefreshView() {
        // Created once, on first use, and only if a factory has been set. With no factory this
        // stays null and the layout works without a header.
        if (refreshView == null && RefreshViewFactory.factory != null) {
            refreshView = RefreshViewFactory.factory.invoke(getContext());
            // Index 0 adds it before the content, so the content draws on top of it.
            addView(refreshView.view, 0);
            refreshView.view.setTranslationY(0);
        }
        return refreshView;
    }

    /** The distance a pull must pass to trigger. */
    public int triggerDistance() {
        // 60 dp converted to pixels, e.g. 180 px at density 3.
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // A downward pull needs refresh to be enabled and the child already at its top. An
                // upward pull needs load more to be enabled and the child at its bottom.
                if (dy > touchSlop && refreshEnabled && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && loadMoreEnabled && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture when no child took the down event, so the following moves
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half speed.
                moveTo(content.getTranslationY() + (ev.getY() - lastY) / 2);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                onPullEnd();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void moveTo(float offset) {
        content.setTranslationY(offset);
        RefreshView view = getRefreshView();
        if (view != null) {
            // The header moves by the same offset as the content, so it stays just above it.
            view.view.setTranslationY(offset);
            // Only downward offsets are reported as pull progress; pulling up moves the header but
            // does not call onPull.
            if (offset >= 0) {
                view.onPull(offset);
            }
        }
        if (offsetListener != null) {
            // The listener hears every offset, negative ones included.
            offsetListener.onOutOfBounds(offset);
        }
    }

    /**
     * A pull past the trigger distance calls the listener and holds there; the hold's end springs
     * back. A shorter pull springs back at once.
     */
    public void onPullEnd() {
        float offset = content.getTranslationY();
        int trigger = triggerDistance();
        // Decided from the translation at release. With trigger 180, a release at 200 starts a
        // refresh and settles at 180, while a release at 150 just springs back to 0.
        if (offset >= trigger && refreshEnabled) {
            releaseRequested = true;
            // The getRefreshView call creates the header if needed, so the field can be used right
            // after it.
            if (getRefreshView() != null) {
                refreshView.onRelease();
            }
            // The content holds at exactly the trigger distance. The animation passes 0 to
            // SpringAnimatorListener, while release passes 1.
            animateTo(trigger, 0);
            if (listener != null) {
                // The listener is called as soon as the hold animation starts, not when it ends.
                listener.onRefresh();
            }
        } else if (offset <= -trigger && loadMoreEnabled) {
            releaseRequested = true;
            // Load more holds at -trigger, and the refresh view is not told about this release.
            animateTo(-trigger, 0);
            if (listener != null) {
                listener.onLoadMore();
            }
        } else {
            releaseRequested = false;
            animateTo(0, 0);
        }
    }

    public void animateTo(float target, int offset) {
        // Every call installs fresh update and end listeners on the content's animator, and the
        // new target replaces any translationY animation already running.
        content.animate().translationY(target).setDuration(300)
                .setUpdateListener(new SpringLayoutUpdateListener(this))
                .setListener(new SpringAnimatorListener(this, offset))
                .start();
    }

    /** Springs the content back to its place. */
    public void release() {
        releaseRequested = false;
        // Passes 1 to the end listener, unlike the hold animations in onPullEnd, which pass 0.
        animateTo(0, 1);
    }

    /** Ends a pull: the content is in place and the refresh view is told so. */
    public static void reset(SpringLayout layout) {
        layout.releaseRequested = false;
        // The content's animator keeps its listeners between animations, so they are cleared here;
        // animateTo sets new ones on every call.
        layout.content.animate().setUpdateListener(null).setListener(null);
        if (layout.refreshView != null) {
            // Only a refresh view that was actually created is told; this method does not move the
            // content.
            layout.refreshView.onReset();
        }
    }
}
