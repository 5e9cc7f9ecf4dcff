// Stand-in for the QQ open SDK's activity-result entry (Tencent.onActivityResultData; the SDK is
// not served by any registry): hands the authorization page's answer for request 11101 to the
// listener: onResponse(JSONObject) when agreed, onComplete() when cancelled, onError otherwise.
package app.sdk;

import android.app.Activity;
import android.content.Intent;

import com.tencent.tauth.AuthActivity;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import app.platform.callback.ResultCallback;
import app.platform.callback.UiError;

public final class SdkHelper {

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data, ResultCallback listener) {
        if (requestCode != Tencent.REQUEST_LOGIN || listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onComplete();
            return true;
        }
        try {
            JSONObject response = new JSONObject(data.getStringExtra(AuthActivity.KEY_RESPONSE));
            if (response.optInt("ret", -1) == 0) {
                listener.onResponse(response);
            } else {
                listener.onError(new UiError(response.optInt("ret"), "auth failed", response.toString()));
            }
        } catch (Exception e) {
            listener.onError(new UiError(-4, "bad response", String.valueOf(e)));
        }
        return true;
    }
}
