/*
 * Shared status listener that sets LoginAuthLauncher.authEnabled to true on result code 1022 and
 * ignores every other code; it never clears the flag.
 */
package app.activity.bridge;

import app.login.listener.StatusListener;

public final class ResultFlagListener implements StatusListener {
    public static final ResultFlagListener instance = new ResultFlagListener();

    @Override
    public final void onCallbackResult(int i, String str) {
        if (i == 1022) {
            LoginAuthLauncher.authEnabled = true;
        }
    }
}
