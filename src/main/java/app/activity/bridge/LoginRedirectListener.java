package app.activity.bridge;

import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;

import app.util2.ActivityStack;
import app.auth.sdk.listener.TokenCallback;

/**
 * Result callback for the login auth flow: opens the SMS login activity
 * for every result code except 1000 and 1031.
 */
public final class LoginRedirectListener implements TokenCallback {

    public static final LoginRedirectListener INSTANCE = new LoginRedirectListener();

    private LoginRedirectListener() { }

    @Override
    public final void onResult(int code, String result) {
        // 1000 is success and 1031 is the too-frequent rejection; every other code falls back to
        // SMS login.
        if (code != 1000 && code != 1031) {
            // Start the SMS login activity
            ActivityStack.INSTANCE.startActivity(LoginSmsActivity.class);
        }
    }
}
