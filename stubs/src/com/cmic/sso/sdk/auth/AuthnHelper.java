// Stand-in for the China Mobile one-key login SDK (com.cmic.sso.sdk.auth.AuthnHelper; the carrier
// SDKs are not served by any registry). The carrier knows the SIM's number (the phone's line-1
// number here): getPhoneInfo answers its masked form, loginAuth shows the authorization page
// (LoginAuthActivity) and, when its button is pressed, a token the carrier can resolve back to
// the number: "cm." + base64url(number) + "." + nonce. 103000 = success, 200020 = user cancelled,
// 200023 = no number on this SIM.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AuthnHelper {
    private static AuthnHelper instance;

    public Context context;
    public AuthThemeConfig theme;
    public long overTime = 8000;
    /** The listener of the page now open. */
    public TokenListener pageListener;

    private AuthnHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One helper for the process, on the latest application context it was given.
     */
    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * The timeout is only stored and nothing here reads it, while the real SDK uses it as the time
     * limit for its carrier requests.
     */
    public void setOverTime(long millis) {
        overTime = millis;
    }

    public void setAuthThemeConfig(AuthThemeConfig theme) {
        this.theme = theme;
    }

    public String number() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String n = tm == null ? null : tm.getLine1Number();
        if (n != null && n.startsWith("+86")) {
            n = n.substring(3);
        }
        return n == null || !n.matches("^1[0-9]{10}$") ? null : n;
    }

    /**
     * The appId and appKey are ignored and the answer comes at once, on the caller's thread, from
     * the line-1 number, with no network request; the real SDK checks the app's credentials and
     * asks the carrier over mobile data, then answers later.
     */
    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(0, answer(number() == null ? 200023 : 103000, null));
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        if (number() == null) {
            listener.onGetTokenComplete(0, answer(200023, null));
            return;
        }
        pageListener = listener;
        context.startActivity(new Intent(context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called by the page: the button was pressed (a token) or the page was left (cancel). */
    public void answerPage(boolean login) {
        TokenListener listener = pageListener;
        pageListener = null;
        if (listener != null) {
            String n = number();
            listener.onGetTokenComplete(0, answer(login ? 103000 : 200020, login ? "cm."
                    + Base64.encodeToString(n.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
                    + "." + UUID.randomUUID() : null));
        }
    }

    public void quitAuthActivity() {
        LoginAuthActivity page = LoginAuthActivity.current;
        if (page != null) {
            page.finish();
        }
    }

    private JSONObject answer(int code, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code);
            if (code == 103000 && token == null) {
                String n = number();
                json.put("securityphone", n.substring(0, 3) + "****" + n.substring(7));
            }
            if (token != null) {
                json.put("token", token);
            }
            if (code != 103000) {
                json.put("resultDesc", code == 200020 ? "用户取消登录" : "未获取到本机号码");
            }
        } catch (Exception e) {
            // JSONObject.put only throws for non-finite numbers
        }
        return json;
    }
}
