/*
 * Handles two buttons of a dialog about the bound mobile number, and both report the click first.
 * Mode 0 opens SafeChangeBindMobileActivity and then dismisses the DialogBuilder held in callback,
 * while mode 1 only dismisses it.
 */
package unnamed;

import android.view.View;

import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;
import app.analytics.ClickReporter;

import com.ixnovel.comic.mvvm.view.activity.SafeChangeBindMobileActivity;

public final class SafeBindClickListener implements View.OnClickListener {
    public final int mode;
    public final Object callback;
    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ClickReporter.reportViewClick(view);
                ActivityStack.startActivity(SafeChangeBindMobileActivity.class);
                ((DialogBuilder) callback).dismiss();
                break;
            }
            case 1: {
                ClickReporter.reportViewClick(view);
                ((DialogBuilder) callback).dismiss();
                break;
            }
            default:
                // Modes other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
    /**
     * callback must be a DialogBuilder, since it is cast on every click.
     */
    public SafeBindClickListener(int n, Object object) {
        this.mode = n;
        this.callback = object;
    }
}
