/*
 * Singleton listener whose only effect is setting LoginAuthLauncher.loginPageReady to true on
 * result code 1022; other codes and the result string are ignored, and nothing here resets it.
 */
package app.activity.bridge;

import app.auth.sdk.listener.PhoneCallback;

/**
 * The one-key SDK's init listener (App.initSdks): code 1022 sets loginPageReady.
 */
public final class AuthFlagCallback implements PhoneCallback {

    public static final AuthFlagCallback INSTANCE = new AuthFlagCallback();

    private AuthFlagCallback() { }

    @Override
    public final void onResult(int code, String result) {
        if (code == 1022) {
            LoginAuthLauncher.loginPageReady = true;
        }
    }
}
