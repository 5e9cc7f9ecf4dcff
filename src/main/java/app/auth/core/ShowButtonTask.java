/*
 * Background task posted by dispatchStatusCallback. It passes the code and message to the status
 * callback and makes the manager's button clickable, leaving the callback set.
 */
package app.auth.core;

import app.auth.sdk.listener.StatusCallback;

public class ShowButtonTask implements Runnable {
    public final AuthManager manager;
    public final int code;
    public final String message;

    @Override
    public void run() {
        StatusCallback callback = manager.statusCallback;
        if (callback != null) {
            callback.onResult(code, message);
            manager.button.setClickable(true);
        }
    }

    public ShowButtonTask(AuthManager manager, int code, String message) {
        this.manager = manager;
        this.code = code;
        this.message = message;
    }
}
