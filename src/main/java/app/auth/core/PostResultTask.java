/*
 * Background task posted by dispatchResult. It calls the manager's start callback with the code
 * and message, then clears the callback so it fires only once.
 */
package app.auth.core;

import app.auth.sdk.listener.StartCallback;

public class PostResultTask implements Runnable {
    public final AuthManager manager;
    public final int code;
    public final String message;

    @Override
    public void run() {
        StartCallback callback = manager.startCallback;
        if (callback != null) {
            callback.onResult(code, message);
            manager.startCallback = null;
        }
    }

    public PostResultTask(AuthManager manager, int code, String message) {
        this.manager = manager;
        this.code = code;
        this.message = message;
    }
}
