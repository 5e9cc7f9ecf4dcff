/*
 * Receives the carrier SDK's token result and turns it into either a phone-number request or a
 * failure report on the owner. Only a JSON whose resultCode is 103000 and that has a token key
 * goes on to OneKeyLoginManager.getMobileNum. The listed codes are reported as 1007 and 200020 as
 * 1011; any other outcome, including a null JSON, a missing resultCode or a thrown exception, is
 * reported as 1003 or 1014. When retryOnFail is set and authnHelper exists, every failure except
 * 200020 also closes the auth page.
 */
package app.login.carrier;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

import app.util.text.StringHelper;
import app.stats.core.AppSettings;
import app.util.Defaults;

public class TokenCallback implements TokenListener {

    public final OneKeyLoginManager owner;
    public final String loginTag;
    public final boolean retryOnFail;
    public final long requestTime;
    public final long elapsed;
    /**
     * The timing values are passed unchanged to whichever getMobileNum or reportFailure call this
     * result leads to.
     */
    public final long timeout;

    public TokenCallback(OneKeyLoginManager owner, String loginTag, 
                  boolean retryOnFail, long requestTime, long elapsed, long timeout) {
        this.owner = owner;
        this.loginTag = loginTag;
        this.retryOnFail = retryOnFail;
        this.requestTime = requestTime;
        this.elapsed = elapsed;
        this.timeout = timeout;
    }


    @Override
    public void onGetTokenComplete(int resultCode, JSONObject optJson) {
        try {
            if (optJson != null) {
                if (optJson.has("resultCode")) {
                    // optInt gives 0 for a value that is not numeric, and 0 falls through to the
                    // 1003 branch.
                    int code = optJson.optInt("resultCode");
                    // Both conditions are required: a JSON with code 103000 but no token key is
                    // reported as 1003.
                    if (optJson.has("token") && code == 103000) {
                        String token = optJson.optString("token");
                        OneKeyLoginManager.getMobileNum(owner, loginTag, "1", token, retryOnFail, requestTime, elapsed, timeout);
                    } else if (code == 102101 || code == 102102 || code == 102103 || code == 200025 || code == 102507) {
                        // The SDK code is sent both inside the formatted message and as a string
                        // (for example, 102102 becomes "102102"), next to the SDK's own error
                        // text.
                        owner.reportFailure(1007, loginTag, 
                            AppSettings.format(code, AppSettings.getErrorMessage(optJson), "loginAuth()" + optJson.toString()), 
                            4, code + "", AppSettings.getErrorMessage(optJson), requestTime, elapsed, timeout);
                        if (retryOnFail && owner.authnHelper != null) {
                            owner.authnHelper.quitAuthActivity();
                        }
                    } else if (code == 200020) {
                        // The user left the page (it closes itself): reported as a cancel, 1011.
                        owner.reportFailure(1011, loginTag,
                            AppSettings.format(code, AppSettings.getErrorMessage(optJson), "loginAuth()" + optJson.toString()),
                            4, code + "", AppSettings.getErrorMessage(optJson), requestTime, elapsed, timeout);
                    } else {
                        owner.reportFailure(1003, loginTag, 
                            AppSettings.format(code, AppSettings.getErrorMessage(optJson), "loginAuth()" + optJson.toString()), 
                            4, code + "", AppSettings.getErrorMessage(optJson), requestTime, elapsed, timeout);
                        if (retryOnFail && owner.authnHelper != null) {
                            owner.authnHelper.quitAuthActivity();
                        }
                    }
                } else {
                    // A JSON without resultCode uses 1003 as both the report code and the
                    // formatted code.
                    owner.reportFailure(1003, loginTag, 
                        AppSettings.format(1003, AppSettings.getErrorMessage(optJson), "loginAuth()" + optJson.toString()), 
                        4, "1003", AppSettings.getErrorMessage(optJson), requestTime, elapsed, timeout);
                    if (retryOnFail && owner.authnHelper != null) {
                        owner.authnHelper.quitAuthActivity();
                    }
                }
            } else {
                // With no JSON at all, a fixed message fills the formatted text and the error
                // text.
                owner.reportFailure(1003, loginTag, 
                    AppSettings.format(1003, "SDK获取token失败", "SDK获取token失败"), 
                    4, "1003", "SDK获取token失败", requestTime, elapsed, timeout);
                if (retryOnFail && owner.authnHelper != null) {
                    owner.authnHelper.quitAuthActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int level = Defaults.defaultValue;
            // Reports the exception as 1014, tagged with its simple class name, for example
            // "NullPointerException".
            owner.reportFailure(1014, loginTag, 
                StringHelper.formatError(e, StringHelper.newBuilderWith("mCMCCLoginMethod--Exception_e="), 1014, e.getClass().getSimpleName()), 
                4, "1014", e.getClass().getSimpleName(), requestTime, elapsed, timeout);
            if (retryOnFail && owner.authnHelper != null) {
                owner.authnHelper.quitAuthActivity();
            }
        }
    }
}
