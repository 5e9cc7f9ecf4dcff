// Stand-in for the QQ open SDK's entry class (com.tencent.tauth.Tencent; the SDK is not served by
// any registry): login opens the QQ-side consent page (AuthActivity here, the QQ app in real
// life) for request code 11101; app.sdk.SdkHelper hands its answer to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQAuth;

import app.platform.callback.ResultCallback;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    public final String appId;
    public final Context context;
    /** The app's token, which the share calls read. */
    public final QQAuth Ⅱ;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
        this.Ⅱ = new QQAuth(appId);
        u2161.u1f75.u2161.u182e.context = this.context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /** The listener is told through SdkHelper.handleActivityResult when the page answers. */
    public int login(Activity activity, String scope, ResultCallback listener) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra(AuthActivity.KEY_APP_ID, appId);
        // AuthActivity never reads the scope, so every answer is the same; the real QQ login
        // grants what the scope names.
        intent.putExtra(AuthActivity.KEY_SCOPE, scope);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }
}
