package app.activity.bridge;

import app.auth.sdk.listener.PendingCallback;

/**
 * Flag callback for the auth page state: code 1022 sets loginPageReady.
 */
public final class AuthFlagCallback implements PendingCallback {

    public static final AuthFlagCallback INSTANCE = new AuthFlagCallback();

    private AuthFlagCallback() { }

    @Override
    public final void onResult(int code, String result) {
        // Other codes leave the flag unchanged; nothing here resets it to false.
        if (code == 1022) {
            LoginAuthLauncher.loginPageReady = true;
        }
    }
}
