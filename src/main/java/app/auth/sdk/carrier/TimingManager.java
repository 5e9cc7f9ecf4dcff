/*
 * A lazy singleton whose appId, context and callback are set before startTiming runs. startTiming
 * picks one path per call: session 3 goes straight to OneKeyLoginManager, CUCC to UniAccountHelper
 * with a PreFetchListener, and CMCC to AuthnHelper.getPhoneInfo. Any other carrier gets an
 * immediate 1023 report. Pre-fetch outcomes reach AuthReporter2 with the time since funcStartTime,
 * and the flow and SDK start times are passed through.
 */
package app.auth.sdk.carrier;

import android.content.Context;
import android.os.SystemClock;

import com.cmic.sso.sdk.auth.TokenListener;
import com.unicom.xiaowo.account.shield.UniAccountHelper;

import org.json.JSONObject;

import app.auth.core.AuthManager;
import app.auth.core.TimingHolder;
import app.auth.sdk.AuthFlags;
import app.auth.session.AuthSession;
import app.login.carrier.AuthReporter2;
import app.login.carrier.OneKeyLoginManager;
import app.login.carrier.PreFetchListener;
import app.stats.core.AppSettings;
import app.util.DeviceUtils;
import app.util.text.StringHelper;

/**
 * The phone-info stage that requestPhoneInfo starts: for session 3 the number is known, so the
 * one-key page is opened; otherwise the carrier is asked for the number in advance (pre-fetch),
 * answered through AuthReporter2 as 1022 when it can be offered.
 */
public final class TimingManager {
    public interface TimingCallback {
    }

    public static volatile TimingManager instance;
    public TimingCallback callback;
    public String appId;
    public Context context;

    public static TimingManager getInstance() {
        if (instance == null) {
            synchronized (TimingManager.class) {
                if (instance == null) {
                    instance = new TimingManager();
                }
            }
        }
        return instance;
    }

    public void startTiming(int sessionId, final long flowStartTime, final long sdkStartTime) {
        // callback must be a TimingHolder with its manager set, or this line throws.
        final AuthManager manager = ((TimingHolder) callback).manager;
        final String carrier = DeviceUtils.getCarrier(context);
        // A new flow: no login button has been pressed on a page yet.
        AuthSession.isLoginFlow = false;
        if (sessionId == 3) {
            // The phone-info stage is over: its timeout stops and a new request may start.
            AppSettings.flush();
            AuthFlags.requesting.set(false);
            // The flow and SDK start times pass through unchanged, so later reports measure from
            // the same start.
            OneKeyLoginManager.getInstance().startOpenLogin(manager.executor, true, carrier, flowStartTime, sdkStartTime);
            return;
        }
        // uptimeMillis ignores wall-clock changes, so elapsed below is the real duration of this
        // pre-fetch.
        final long funcStartTime = SystemClock.uptimeMillis();
        final AuthReporter2 reporter = AuthReporter2.getInstance();
        // The timeout setting is in seconds with a default of 4, so the call gets 4 × 1000 = 4000
        // ms unless the setting holds another value.
        if ("CUCC".equals(carrier)) {
            // China Unicom answers the masked number and an access code, which PreFetchListener
            // keeps for the page.
            UniAccountHelper.getInstance(context).mobileAuth(AppSettings.getInt(context, "getPhoneInfoTimeOut", 4) * 1000,
                    new PreFetchListener(reporter, carrier, sessionId, funcStartTime, flowStartTime, sdkStartTime));
            return;
        }
        // Any carrier that is neither CUCC nor CMCC is reported as 1023 at once, with zero elapsed
        // time and no request made.
        if (!"CMCC".equals(carrier)) {
            reporter.report(1023, carrier, AppSettings.format(1023, "不支持的运营商", carrier), sessionId, "1023", "pre-fetch",
                    0, flowStartTime, sdkStartTime, false);
            return;
        }
        // The app id and key are string resources looked up by name. The outcome is read from the
        // JSON's resultCode, not from the callback's resultCode argument.
        manager.authnHelper.getPhoneInfo(StringHelper.getStringValue(context, "cmccAppid"),
                StringHelper.getStringValue(context, "cmccAppkey"), new TokenListener() {
                    @Override
                    public void onGetTokenComplete(int resultCode, JSONObject json) {
                        int code = json.optInt("resultCode");
                        String message = AppSettings.getErrorMessage(json);
                        long elapsed = SystemClock.uptimeMillis() - funcStartTime;
                        // Only 103000 counts as success, and it sends the securityphone value in
                        // the 1022 report. Any other code is sent as 1023 with the raw JSON and
                        // the code as text, e.g. 5 becomes "5".
                        if (code == 103000) {
                            reporter.reportSuccess(1022, carrier, AppSettings.format(1022, message, json.optString("securityphone")), "",
                                    carrier, sessionId, elapsed, flowStartTime, sdkStartTime, false, message);
                        } else {
                            reporter.report(1023, carrier, AppSettings.format(code, message, json.toString()), sessionId,
                                    String.valueOf(code), message, elapsed, flowStartTime, sdkStartTime, false);
                        }
                    }
                });
    }
}
