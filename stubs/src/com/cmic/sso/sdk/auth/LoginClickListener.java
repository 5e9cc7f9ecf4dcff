// Stand-in for the China Mobile one-key login SDK's login-button listener (com.cmic.sso.sdk; not
// served by any registry): told when the page's login button is pressed and when it is done.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);
}
