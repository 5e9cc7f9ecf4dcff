/*
 * Background task posted by dispatchToken. It calls the manager's phone callback with the code and
 * message, then clears the callback so it fires only once.
 */
package app.auth.core;

import app.auth.sdk.listener.PhoneCallback;

public class PostTokenTask implements Runnable {
    public final AuthManager manager;
    public final int code;
    public final String message;

    @Override
    public void run() {
        PhoneCallback callback = manager.phoneCallback;
        if (callback != null) {
            callback.onResult(code, message);
            manager.phoneCallback = null;
        }
    }

    public PostTokenTask(AuthManager manager, int code, String message) {
        this.manager = manager;
        this.code = code;
        this.message = message;
    }
}
