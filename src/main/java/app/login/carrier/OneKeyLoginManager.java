/*
 * Starts a carrier one-tap login on a background executor and turns its outcome into reports.
 * startOpenLogin lets one run through at a time by way of AuthSession.needRetry and picks a path
 * by carrier name. The CMCC path calls AuthnHelper.loginAuth with a TokenCallback, while the CUCC
 * and CTCC paths reuse access data cached in AppSettings or fall back to
 * AuthManager.requestPhoneInfo. getMobileNum wraps a token in an encrypted payload for
 * reportResult, and errors go to reportFailure. Both report methods clear AuthSession.inProgress
 * and branch on AuthSession.isLoginFlow, so callers must set the public fields context,
 * authnHelper, secret and listener beforehand.
 */
package app.login.carrier;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import app.auth.core.AuthManager;
import app.auth.core.ConfigListener;
import app.auth.session.AuthSession;
import app.stats.core.AppSettings;
import app.util.text.StringHelper;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * 一键登录管理类
 */
public class OneKeyLoginManager {

    /**
     * Volatile so that the double-checked creation in getInstance never hands another thread a
     * reference to a half-built object.
     */
    public static volatile OneKeyLoginManager instance;
    /**
     * Input to AppSettings.digest in getMobileNum, whose result supplies both the cipher key and
     * the IV.
     */
    public String secret;
    public Context context;
    /**
     * Read as a ConfigListener by the report methods, whose manager receives the outcomes; while
     * it is null, both report methods do nothing.
     */
    public AuthState listener;
    /**
     * Dereferenced without a check in loginCmcc, where a null helper throws inside the executor
     * task and is reported as failure 1014.
     */
    public AuthnHelper authnHelper;
    
    /**
     * 状态监听
     **/
    public interface AuthState {

    }

    /**
     * The first null check skips locking once the instance exists, and the second one inside the
     * lock stops two racing threads from each creating one.
     */
    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 调运营商一键登录
     */
    public void startOpenLogin(final ExecutorService executorService, final boolean isAuthViewDisplayed, final String carrier, final long flowStartTime, final long sdkStartTime) {
        // Clearing the flag atomically lets one call through until its login ends or fails, which
        // sets it back to true. Any call made while it is false does nothing and reports nothing.
        if (AuthSession.needRetry.getAndSet(false)) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // lastRunTime and funcStartTime come from separate clock reads, so they can
                    // differ by a few milliseconds.
                    AuthSession.lastRunTime = SystemClock.uptimeMillis();
                    final long funcStartTime = SystemClock.uptimeMillis();
                    try {
                        // A null carrier makes the String switch throw, which lands in the catch
                        // below as failure 1014. Any value other than CUCC or CTCC takes the CMCC
                        // path.
                        switch (carrier) {
                            case "CUCC":
                                loginByCucc(OneKeyLoginManager.this, carrier, isAuthViewDisplayed, funcStartTime, flowStartTime, sdkStartTime);
                                break;
                            case "CTCC":
                                loginCtcc(OneKeyLoginManager.this, carrier, isAuthViewDisplayed, funcStartTime, flowStartTime, sdkStartTime);
                                break;
                            default:  // CMCC
                                loginCmcc(OneKeyLoginManager.this, carrier, isAuthViewDisplayed, funcStartTime, flowStartTime, sdkStartTime);
                                break;
                        }
                    } catch (final Exception e) {
                        // Reopens the gate so a later startOpenLogin can run again after this
                        // crash.
                        AuthSession.needRetry.getAndSet(true);
                        e.printStackTrace();
                        final String simpleName = e.getClass().getSimpleName();
                        final String errorDesc = StringHelper.formatError(e, StringHelper.newBuilderWith("startOpenLoginAuth--Exception_e="), 1014, simpleName);
                        reportFailure(1014, carrier, errorDesc, 3, "1014", e.getClass().getSimpleName(), funcStartTime, flowStartTime, sdkStartTime);
                    }
                }
            });
        }
    }

    public static void loginCmcc(OneKeyLoginManager loginManager, final String carrier, final boolean isAuthViewDisplayed, final long funcStartTime, final long flowStartTime, final long sdkStartTime) {
        AuthManager.getInstance().applyThemeConfig();
        //SDK timeout
        final int timeout;
        // The setting is in seconds, with a default of 4, so the helper gets 4 * 1000 = 4000 ms.
        timeout = AppSettings.getInt(loginManager.context, "openLoginAuthTimeOut", 4);
        loginManager.authnHelper.setOverTime(timeout * 1000);
        final String cmccAppid;
        final String cmccAppkey;

        cmccAppid = StringHelper.getStringValue(loginManager.context, "cmccAppid");
        cmccAppkey = StringHelper.getStringValue(loginManager.context, "cmccAppkey");
        // The result comes back asynchronously through TokenCallback, which carries this run's
        // three start times for the elapsed-time reports.
        loginManager.authnHelper.loginAuth(cmccAppid, cmccAppkey, new TokenCallback(loginManager, carrier, isAuthViewDisplayed, funcStartTime, flowStartTime, sdkStartTime));
    }

    public static void getMobileNum(OneKeyLoginManager loginManager, String carrier, String operatorType, String token, boolean isAuthViewDisplayed, long funcStartTime, long flowStartTime, long sdkStartTime) {
        try {
            String appId = AppSettings.getString(loginManager.context, "appId", "");
            String accountFlag = AppSettings.getString(loginManager.context, "accountFlag", "");
            JSONObject object = new JSONObject();
            // Short keys hold the app id, the carrier token, the DID, the uuid, a fixed version
            // string and a type flag. Missing settings become empty strings.
            object.put("ap", appId);
            object.put("tk", token);
            object.put("dd", AppSettings.getString(loginManager.context, "DID", ""));
            object.put("ud", AppSettings.getString(loginManager.context, "uuid", ""));
            object.put("vs", "2.3.2.0");
            object.put("tp", "0");
            // key material: the first 16 characters are the key, the rest the IV
            String keyMaterial = AppSettings.digest(loginManager.secret);
            String key = keyMaterial.substring(0, 16);
            String iv = keyMaterial.substring(16);
            String encrypted = Base64.encodeToString(AppSettings.encrypt(object.toString().getBytes("utf-8"), key, iv), 11);
            JSONObject result = new JSONObject();
            // The app id goes into the prefix only when accountFlag equals "1". For example,
            // operatorType "1", appId "abc" and cipher text "XYZ" give "A1abc-XYZ", and without
            // the flag "A1-XYZ".
            result.put("token", AppSettings.isNotEmpty(accountFlag) && "1".equals(accountFlag) ? "A" + operatorType + appId + "-" + encrypted : "A" + operatorType + "-" + encrypted);
            // The JSON string goes in the token slot and the raw carrier token in the accessCode
            // slot.
            loginManager.reportResult(1000, carrier, result.toString(), token, funcStartTime, flowStartTime, sdkStartTime);
            // The auth page is closed on success and on failure alike, once the result has been
            // reported.
            if (isAuthViewDisplayed) {
                AuthnHelper helper = loginManager.authnHelper;
                if (helper != null) {
                    helper.quitAuthActivity();
                }
            }
        } catch (Exception e) {
            String simpleName = e.getClass().getSimpleName();
            loginManager.reportFailure(1014, carrier, StringHelper.formatError(e, StringHelper.newBuilderWith("getMobileNum--Exception_e="), 1014, simpleName), 3, "1014", e.getClass().getSimpleName(), funcStartTime, flowStartTime, sdkStartTime);
            if (isAuthViewDisplayed) {
                AuthnHelper helper = loginManager.authnHelper;
                if (helper != null) {
                    helper.quitAuthActivity();
                }
            }
        }
    }

    public static void loginByCucc(OneKeyLoginManager loginManager, String carrier, boolean isAuthViewDisplayed, long funcStartTime, long flowStartTime, long sdkStartTime) {
        String accessCode;
        String fakeMobile;

        fakeMobile = AppSettings.getString(loginManager.context, "cucc_fakeMobile", "");
        accessCode = AppSettings.getString(loginManager.context, "cucc_accessCode", "");
        // Authorization starts only when both cached values are non-empty. Otherwise the request
        // is handed to requestPhoneInfo for this carrier.
        if (AppSettings.isNotEmpty(fakeMobile) && AppSettings.isNotEmpty(accessCode)) {
            AuthManager.getInstance().applyThemeConfig();
            // CUCC has no gateway value, so an empty string fills that argument.
            AppSettings.startAuth(loginManager.context, "CUCC", accessCode, fakeMobile, "", isAuthViewDisplayed, funcStartTime, flowStartTime, sdkStartTime);
        } else {
            AuthManager.getInstance().requestPhoneInfo(3, "CUCC", flowStartTime, sdkStartTime);
        }
    }

    public static void loginCtcc(OneKeyLoginManager loginManager, String carrier, boolean isAuthViewDisplayed, long funcStartTime, long flowStartTime, long sdkStartTime) {
        String accessCode;
        String number;
        String gwAuth;
        number = AppSettings.getString(loginManager.context, "ctcc_number", "");
        accessCode = AppSettings.getString(loginManager.context, "ctcc_accessCode", "");
        gwAuth = AppSettings.getString(loginManager.context, "ctcc_gwAuth", "");
        // CTCC needs three cached values, the number, the access code and gwAuth, and all must be
        // non-empty before authorization starts.
        if (AppSettings.isNotEmpty(number) && AppSettings.isNotEmpty(accessCode) && AppSettings.isNotEmpty(gwAuth)) {
            AuthManager.getInstance().applyThemeConfig();
            AppSettings.startAuth(loginManager.context, "CTCC", accessCode, number, gwAuth, isAuthViewDisplayed, funcStartTime, flowStartTime, sdkStartTime);
        } else {
            AuthManager.getInstance().requestPhoneInfo(3, "CTCC", flowStartTime, sdkStartTime);
        }
    }

    public void reportFailure(final int code, final String carrier, final String errorDesc, final int issue, final String errorCode, final String errorCodeDesc, final long funcStartTime, final long flowStartTime, final long sdkStartTime) {
        if (listener != null) {
            ConfigListener configListener = (ConfigListener) listener;
            // Cleared before any branch, so every failure that reaches a listener ends the
            // in-progress state.
            AuthSession.inProgress.set(false);
            // Code 1031 always goes to finishAuth with result type "3", even in the login flow,
            // and it leaves needRetry unchanged.
            if (code == 1031) {
                configListener.manager.finishAuth(code, carrier, 3, "3", "0", errorDesc, StringHelper.concatLongString(sdkStartTime, ""), SystemClock.uptimeMillis() - funcStartTime, SystemClock.uptimeMillis() - flowStartTime, errorCode, errorCodeDesc, false, false);
            } else if (AuthSession.isLoginFlow) {
                // The login ends here, so the next startOpenLogin opens the page again.
                AuthSession.needRetry.set(true);
                long loginTime = SystemClock.uptimeMillis() - AuthSession.loginFuncStartTime;
                int resultType = 2;
                // Code 1011 reports result type 0 with zero login time, code 1023 keeps type 2,
                // and any other code reports type 4.
                if (code == 1011) {
                    loginTime = 0L;
                    resultType = 0;
                } else if (code != 1023) {
                    resultType = 4;
                }
                // The outcome goes to dispatchResult, while the tracker gets elapsed times
                // measured from the login-flow start times saved in AuthSession rather than from
                // this call's parameters.
                AuthManager.dispatchResult(configListener.manager, code, errorDesc);
                LoginTracker.getInstance().track(code, carrier, 4, StringHelper.concatIntString(resultType, ""), "0", errorDesc, "" + AuthSession.loginSdkStartTime, loginTime, SystemClock.uptimeMillis() - AuthSession.loginFlowStartTime, errorCode, errorCodeDesc, false, false);
            } else {
                AuthSession.needRetry.set(true);
                // Outside the login flow, code 1023 reports type 2 and any other code type 3.
                // Elapsed values are now minus each start time, so a funcStartTime of 1000 read at
                // 1350 gives 350 ms.
                int resultType = code != 1023 ? 3 : 2;
                configListener.manager.finishAuth(code, carrier, 3, StringHelper.concatIntString(resultType, ""), "0", errorDesc, StringHelper.concatLongString(sdkStartTime, ""), SystemClock.uptimeMillis() - funcStartTime, SystemClock.uptimeMillis() - flowStartTime, errorCode, errorCodeDesc, false, false);
            }
        }
    }

    public void reportResult(final int code, final String carrier, final String token, final String accessCode, final long funcStartTime, final long flowStartTime, final long sdkStartTime) {
        if (listener != null) {
            ConfigListener configListener = (ConfigListener) listener;
            AuthSession.inProgress.set(false);
            // Records in AppSettings that a result was obtained, on every path where a listener
            // exists.
            AppSettings.putBoolean(configListener.manager.context, "preResult", true);
            if (AuthSession.isLoginFlow) {
                // The login ends here, so the next startOpenLogin opens the page again.
                AuthSession.needRetry.set(true);
                long loginTime = SystemClock.uptimeMillis() - AuthSession.loginFuncStartTime;
                String resultType = "2";
                String message;
                // Code 1022 is only tracked with type "2" and its token as the message. Any other
                // code dispatches the token and tracks type "4" with a fixed message.
                if (code != 1022) {
                    AuthManager.dispatchResult(configListener.manager, code, token);
                    resultType = "4";
                    message = "\u4e00\u952e\u767b\u5f55\u6210\u529f";
                } else {
                    message = token;
                }
                LoginTracker.getInstance().track(code, carrier, 4, resultType, "1", message, "" + AuthSession.loginSdkStartTime, loginTime, SystemClock.uptimeMillis() - AuthSession.loginFlowStartTime, StringHelper.concatIntString(code, ""), message, false, false);
            } else if (code != 1022) {
                configListener.manager.finishAuth(code, carrier, 3, "3", "1", token, StringHelper.concatLongString(sdkStartTime, ""), SystemClock.uptimeMillis() - funcStartTime, SystemClock.uptimeMillis() - flowStartTime, StringHelper.concatIntString(code, ""), "\u62c9\u8d77\u6388\u6743\u9875\u6210\u529f", false, false);
            } else {
                LoginTracker.getInstance().track(code, carrier, 3, "2", "1", token, StringHelper.concatLongString(sdkStartTime, ""), SystemClock.uptimeMillis() - funcStartTime, SystemClock.uptimeMillis() - flowStartTime, StringHelper.concatIntString(code, ""), token, false, false);
            }
        }
    }
}
