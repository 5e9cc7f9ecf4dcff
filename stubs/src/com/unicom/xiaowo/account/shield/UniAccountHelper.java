// Stand-in for the China Unicom login SDK (com.unicom.xiaowo.account.shield; not served by any
// registry). The carrier knows the SIM's number (the phone's line-1 number here): mobileAuth
// answers its masked form and an access code the carrier can resolve back to it,
// "cu." + base64url(number) + "." + nonce, as {resultCode 0, resultMsg, resultData {mobile,
// accessCode}}; resultCode 1 when the SIM has no number.
package com.unicom.xiaowo.account.shield;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class UniAccountHelper {
    private final Context context;

    private UniAccountHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UniAccountHelper getInstance(Context context) {
        return new UniAccountHelper(context);
    }

    /**
     * timeoutMs is not used, and the listener is called before mobileAuth returns, on the caller's
     * thread; the real SDK waits up to timeoutMs for its answer.
     */
    public void mobileAuth(int timeoutMs, ResultListener listener) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String n = tm == null ? null : tm.getLine1Number();
        if (n != null && n.startsWith("+86")) {
            n = n.substring(3);
        }
        JSONObject answer = new JSONObject();
        try {
            if (n == null || !n.matches("^1[0-9]{10}$")) {
                answer.put("resultCode", 1).put("resultMsg", "未获取到本机号码");
            } else {
                answer.put("resultCode", 0).put("resultMsg", "成功").put("resultData", new JSONObject()
                        .put("mobile", n.substring(0, 3) + "****" + n.substring(7))
                        .put("accessCode", "cu." + Base64.encodeToString(n.getBytes(StandardCharsets.UTF_8),
                                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + "." + UUID.randomUUID()));
            }
        } catch (Exception e) {
            // JSONObject.put only throws for non-finite numbers
        }
        listener.onResult(answer.toString());
    }
}
