/*
 * A singleton front for AuthManager. Both methods set a callback field on the shared AuthManager
 * before starting any work, so the callback is already in place when an answer arrives.
 */
package app.login.carrier;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;

import app.auth.core.AuthManager;
import app.auth.sdk.listener.PhoneCallback;
import app.login.listener.StatusListener;

/**
 * The one-key login SDK as the app starts it (App.initSdks): init gives AuthManager the context
 * and its executor, wires the carrier parts and asks for the number once, answering the listener;
 * getPhoneInfo asks for the number in advance.
 */
public final class AuthSdk {
    private static final AuthSdk INSTANCE = new AuthSdk();

    public static AuthSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, PhoneCallback listener) {
        AuthManager manager = AuthManager.getInstance();
        manager.phoneCallback = listener;
        // The application context is stored, so no activity is held by the manager.
        manager.context = context.getApplicationContext();
        // The executor is created only once; a later init reuses it.
        if (manager.executor == null) {
            manager.executor = Executors.newSingleThreadExecutor();
        }
        manager.init(manager.context, appId);
    }

    /**
     * The listener hears 1022 once the one-key page can be offered, another code otherwise.
     */
    public void getPhoneInfo(StatusListener listener) {
        AuthManager manager = AuthManager.getInstance();
        // Each call replaces the previous listener, so if a second call comes before the first
        // answer, only the later listener hears back.
        manager.pendingCallback = listener::onCallbackResult;
        // Session 2 is neither 1 nor 3, so its answer goes through LoginTracker's non-init branch.
        // The uptime and wall-clock start times are both read at this moment.
        manager.requestPhoneInfo(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }
}
