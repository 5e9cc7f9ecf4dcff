/*
 * Runnable that re-enables the stored view when run; with a null view it does nothing.
 */
package app.home;

import android.view.View;

public final class ViewEnabler implements Runnable {
    public final View view;

    public ViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
