/*
 * Runs deferred release steps for a SpringLayout, chosen by mode. Mode 0 first tells the refresh
 * header it was released; both modes then release the layout only if a release was requested.
 */
package unnamed;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.refresh.RefreshView;

public final class SpringRunnable implements Runnable {
  public final int mode;
  public final Object target;
  public SpringRunnable(int mode, Object target) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        final RefreshView refreshView = ((SpringLayout) target).getRefreshView();
        if (refreshView != null) refreshView.onRelease();
        if (((SpringLayout) target).releaseRequested) ((SpringLayout) target).release();
        break;
      case 1:
        if (((SpringLayout) target).releaseRequested) {
          ((SpringLayout) target).release();
        }
        break;
      default:
        // Any mode other than 0 or 1 throws a NullPointerException.
        throw null;
    }
  }
}
