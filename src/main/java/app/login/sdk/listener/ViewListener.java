/*
 * Callback for clicks on custom views of the one-key page.
 */
package app.login.sdk.listener;

import android.content.Context;
import android.view.View;

/**
 * Told when a custom view added to the one-key page is clicked.
 */
public interface ViewListener {
    /**
     * The context is passed along with the clicked view.
     */
    void onClick(Context context, View view);
}
