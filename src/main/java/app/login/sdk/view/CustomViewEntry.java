package app.login.sdk.view;

import android.view.View;

import app.login.sdk.listener.ViewListener;

/**
 * A view added to the one-key page; isFinish closes the page when it is clicked.
 */
public final class CustomViewEntry {
    public View view;
    public boolean isFinish;
    public boolean type;
    public ViewListener listener;
}
