/*
 * Opens the carrier one-key login page, or the SMS login screen when authEnabled is false or no
 * activity is given. openLoginAuth fills the shared static builder with texts, colors and three
 * custom views, stores the built config in the AuthManager singleton and installs two result
 * listeners: LoginRedirectListener for token results, and an inline callback that posts a received
 * token on EventBus as event 104. It returns early when the carrier is unsupported or
 * OneKeyLoginManager has no context. Otherwise a time-interval throttle and the AuthGate in-flight
 * flag decide whether the page is requested or a failure is reported.
 */
package app.activity.bridge;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.Objects;

import app.holder.IndexedHolder;
import app.util2.ActivityStack;
import app.util2.JsonUtils;
import app.ad.AdState;
import app.login.carrier.AuthGate;
import app.login.carrier.AuthSdk;
import app.auth.sdk.listener.StartCallback;
import app.auth.core.AuthManager;
import app.login.carrier.AuthUiConfig;
import app.login.carrier.OneKeyTokenFragment;
import app.login.carrier.OneKeyLoginManager;
import app.util.DeviceUtils;
import app.util.Defaults;
import app.stats.core.AppSettings;
import app.util.text.StringHelper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import unnamed.LoginOptionClickListener;

public final class LoginAuthLauncher {

    /** Set when the auth flag callback reports code 1022 */
    public static boolean loginPageReady;

    /** Gates the one-key login flow; otherwise SMS login is opened */
    public static boolean authEnabled;

    /**
     * Replaced by a fresh builder on every openLoginAuth call; the locals b2 to b8 all alias this
     * same object, so each field they set ends up in the config built from it.
     */
    public static AuthUiConfig.Builder authDialogBuilder;

    public static final LoginAuthLauncher INSTANCE = new LoginAuthLauncher();

    private LoginAuthLauncher() { }

    /**
     * Entry point for opening the login auth page.
     * Builds the auth UI config, creates custom views, sets up listeners,
     * and launches the auth UI.
     */
    public final void openLoginAuth(final Activity activity) {
        // The null check must stay ahead of every use of activity below, since each step reads its
        // resources or context.
        if (!authEnabled || activity == null) {
            // Auth not enabled — fall back to SMS login
            ActivityStack.INSTANCE.startActivity(LoginSmsActivity.class);
            return;
        }

        // The token the page answers (event 104) is turned into a signed-in user on this screen.
        if (activity instanceof FragmentActivity) {
            FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
            // The tag lookup keeps repeated calls from stacking several token fragments on one
            // screen. commitNowAllowingStateLoss attaches it synchronously, before any token event
            // can be posted, and does not throw if state was already saved. Activities that are
            // not FragmentActivity get no fragment.
            if (fragments.findFragmentByTag(OneKeyTokenFragment.TAG) == null) {
                fragments.beginTransaction().add(new OneKeyTokenFragment(), OneKeyTokenFragment.TAG).commitNowAllowingStateLoss();
            }
        }

        // A new builder each time keeps settings from an earlier call from leaking into this one.
        authDialogBuilder = new AuthUiConfig.Builder();
        AuthUiConfig.Builder builder = authDialogBuilder;

        builder.title = "";
        builder.numberSize = 31;
        builder.backgroundImage = activity.getDrawable(2131165286);

        AuthUiConfig.Builder b2 = authDialogBuilder;
        b2.titleColor = ContextCompat.getColor(activity, 2131034724);

        AuthUiConfig.Builder b3 = authDialogBuilder;
        b3.sloganSize = 16;
        b3.checkboxDefault = true;

        Resources res = activity.getResources();
        int screenWidth = res.getDisplayMetrics().widthPixels;
        Resources res2 = activity.getResources();
        int logoWidth = (int) (screenWidth / res2.getDisplayMetrics().density) - 34;
        authDialogBuilder.statusBarColor = logoWidth;
        authDialogBuilder.logBtnTextSize = 46;

        // ---- Title view ----
        TextView titleView = new TextView(activity);
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        Resources titleRes = activity.getResources();
        // Only the left margin is scaled by density, e.g. 17dp at density 3.0 gives 51px; the top
        // margin of 88 is used as raw pixels.
        titleParams.leftMargin = (int) (17 * titleRes.getDisplayMetrics().density);
        titleParams.topMargin = 88;
        titleView.setLayoutParams(titleParams);
        String titleStr = activity.getString(2131689728);
        // A null resource string yields empty title text instead of passing null to StringDecoder.
        titleView.setText(titleStr != null ? StringDecoder.unscrambleWithSalt(titleStr, "") : "");
        titleView.setTextColor(ContextCompat.getColor(activity, 2131034663));
        titleView.setTextSize(21.0f);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        authDialogBuilder.addCustomView(titleView, false, false, null);

        // ---- One-key login button ----
        View onekeyView = LayoutInflater.from(activity).inflate(2131427604, null, false);
        TextView onekeyButton = onekeyView.findViewById(2131231896);
        // Each required child is checked explicitly, so a layout that lacks the ID fails right
        // here with the resource name, not later on a click.
        if (onekeyButton == null) {
            String name = onekeyView.getResources().getResourceName(2131231896);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        // The cast requires the inflated root of this layout to be a FrameLayout; otherwise a
        // ClassCastException is thrown.
        FrameLayout onekeyRoot = (FrameLayout) onekeyView;
        RelativeLayout.LayoutParams onekeyParams = new RelativeLayout.LayoutParams(-1, -2);
        Resources onekeyRes = activity.getResources();
        // -1 above is MATCH_PARENT; the 270dp top margin becomes 810px at density 3.0.
        onekeyParams.topMargin = (int) (270 * onekeyRes.getDisplayMetrics().density);
        onekeyRoot.setLayoutParams(onekeyParams);
        // The button in this view gets the SMS_LOGIN listener.
        onekeyButton.setOnClickListener(LoginOptionClickListener.SMS_LOGIN);
        authDialogBuilder.addCustomView(onekeyRoot, false, false, null);

        // ---- Third-party login buttons ----
        View thirdPartyView = LayoutInflater.from(activity).inflate(2131427612, null, false);
        LinearLayout passwordLogin = thirdPartyView.findViewById(2131231534);
        if (passwordLogin == null) {
            String name = thirdPartyView.getResources().getResourceName(2131231534);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        LinearLayout qqLogin = thirdPartyView.findViewById(2131231535);
        if (qqLogin == null) {
            String name = thirdPartyView.getResources().getResourceName(2131231535);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        LinearLayout wxLogin = thirdPartyView.findViewById(2131231536);
        if (wxLogin == null) {
            String name = thirdPartyView.getResources().getResourceName(2131231536);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        TextView switchLogin = thirdPartyView.findViewById(2131231835);
        if (switchLogin == null) {
            String name = thirdPartyView.getResources().getResourceName(2131231835);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        LinearLayout thirdPartyRoot = (LinearLayout) thirdPartyView;
        RelativeLayout.LayoutParams tpParams = new RelativeLayout.LayoutParams(-1, -2);
        tpParams.addRule(12); // ALIGN_PARENT_BOTTOM
        Resources tpRes = activity.getResources();
        // Anchored 90dp above the parent's bottom edge, e.g. 270px at density 3.0.
        tpParams.bottomMargin = (int) (90 * tpRes.getDisplayMetrics().density);
        thirdPartyRoot.setLayoutParams(tpParams);

        qqLogin.setOnClickListener(LoginOptionClickListener.QQ_LOGIN);
        // Only the WeChat listener is built per call with the activity; the QQ and password
        // listeners are shared constants.
        wxLogin.setOnClickListener(new WechatLoginClickListener(activity));
        passwordLogin.setOnClickListener(LoginOptionClickListener.PASSWORD_LOGIN);
        authDialogBuilder.addCustomView(thirdPartyRoot, false, false, null);

        // ---- Terms / privacy links ----
        AuthUiConfig.Builder b4 = authDialogBuilder;
        String str1 = activity.getString(2131690188);
        String termsHint = str1 != null
                ? StringDecoder.unscrambleWithSalt(str1, "") : "";
        String termsUrl = AdState.userAgreementUrl;
        // Hint and URL are set only as a pair: if either is empty, both fields are cleared, so the
        // page never gets text without a link or a link without text.
        if (AppSettings.isNotEmpty(termsHint) && AppSettings.isNotEmpty(termsUrl)) {
            b4.authHint = termsHint;
            b4.privacyPrefix = termsUrl;
        } else {
            b4.privacyPrefix = "";
            b4.authHint = "";
        }

        AuthUiConfig.Builder b5 = authDialogBuilder;
        String str2 = activity.getString(2131690077);
        String dialogHint = str2 != null
                ? StringDecoder.unscrambleWithSalt(str2, "") : "";
        String dialogUrl = AdState.privacyPolicyUrl;
        // Same pairing rule for the privacy-policy dialog text and URL.
        if (AppSettings.isNotEmpty(dialogHint) && AppSettings.isNotEmpty(dialogUrl)) {
            b5.dialogText = dialogHint;
            b5.dialogUrl = dialogUrl;
        } else {
            b5.dialogUrl = "";
            b5.dialogText = "";
        }

        AuthUiConfig.Builder b6 = authDialogBuilder;
        int normalColor = ContextCompat.getColor(activity, 2131034666);
        int linkColor = ContextCompat.getColor(activity, 2131034170);
        // Plain clause text and its link parts get separate colors.
        b6.clauseColor = normalColor;
        b6.clauseUrlColor = linkColor;

        AuthUiConfig.Builder b7 = authDialogBuilder;
        String privacyRaw = activity.getResources().getString(2131690120);
        String privacyText = privacyRaw != null
                ? StringDecoder.unscrambleWithSalt(privacyRaw, "") : "";
        String sloganRaw = activity.getResources().getString(2131689513);
        String sloganText = sloganRaw != null
                ? StringDecoder.unscrambleWithSalt(sloganRaw, "") : "";
        // privacyUrl and logBtnText get fixed literal strings, while privacyText and sloganText
        // come from resources.
        b7.privacyText = privacyText;
        b7.privacyUrl = "\u548c";
        b7.logBtnText = "\u3001";
        b7.logoUrl = "";
        b7.sloganText = sloganText;
        b7.privacyAutoCheck = false;
        b7.hideNav = true;

        AuthSdk authSdk = AuthSdk.getInstance();
        AuthUiConfig.Builder b8 = authDialogBuilder;
        // The config is built only after every field and custom view above has been set.
        AuthUiConfig config = b8.build();
        // requireNonNull fails fast if the SDK singleton is null, before the config is stored.
        Objects.requireNonNull(authSdk);
        AuthManager mgr = AuthManager.getInstance();
        mgr.shanYanUIConfig = config;
        // Clearing the landscape and portrait configs drops any left from earlier calls.
        mgr.shanLandUIConfig = null;
        mgr.shanPortraitUIConfig = null;

        AuthSdk authSdk2 = AuthSdk.getInstance();
        final LoginRedirectListener redirectListener = LoginRedirectListener.INSTANCE;
        StartCallback tokenCallback = new StartCallback() {
            @Override
            public final void onResult(int code, String result) {
                // Any code other than 1000 shows a toast built from a string resource and posts
                // nothing.
                if (code != 1000) {
                    Resources r = activity.getResources();
                    String errMsg = r.getString(2131689638);
                    ToastUtils.showToast(
                            errMsg != null ? StringDecoder.unscrambleWithSalt(errMsg, "") : "");
                    return;
                }
                TypeToken<Map<String, ? extends String>> typeToken =
                        new TypeToken<Map<String, ? extends String>>() {};
                // The result is parsed as a JSON string map; e.g. {"token":"abc"} posts
                // IndexedHolder(104, "abc"). A null map or a missing token posts nothing, with no
                // message.
                Map map = (Map) JsonUtils.fromJson(result, typeToken);
                String tokenValue = map != null ? (String) map.get("token") : null;
                if (tokenValue != null) {
                    IndexedHolder<String> holder = new IndexedHolder<>(104, tokenValue);
                    EventBus.getDefault().post(holder);
                }
            }
        };
        Objects.requireNonNull(authSdk2);
        AuthManager mgr2 = AuthManager.getInstance();
        // The running flag is reset and both listeners are installed before any launch attempt, so
        // results of this attempt reach them.
        mgr2.running = false;
        mgr2.tokenCallback = redirectListener;
        mgr2.startCallback = tokenCallback;

        // An unsupported carrier returns silently, with listeners already installed but no page
        // and no failure report.
        if (!DeviceUtils.isCarrierSupported(mgr2.context)) {
            return;
        }

        // Launch the authorization login page
        OneKeyLoginManager loginManager = OneKeyLoginManager.getInstance();
        // Without a context the manager has not been set up, so finishAuth is called with code
        // 1014 and the current time as a string, and nothing is launched.
        if (loginManager.context == null) {
            AuthManager.getInstance().finishAuth(1014,
                    "Unknown_Operator",
                    3,
                    "1",
                    "0",
                    AppSettings.format(1014, "\u672a\u521d\u59cb\u5316", "\u672a\u521d\u59cb\u5316"),
                    "" + System.currentTimeMillis(),
                    0L,
                    0L,
                    "1014",
                    "\u672a\u521d\u59cb\u5316",
                    true, true);
            return;
        }

        // Both start times are taken before the throttle check and passed on unchanged to either
        // requestPhoneInfo or reportFailure.
        long startUptime = SystemClock.uptimeMillis();
        long startTime = System.currentTimeMillis();

        try {
            int defaultValue = Defaults.defaultValue;
            // Interval in seconds read from settings, 2 when unset.
            long authPageFlag = AppSettings.getLong(loginManager.context, "authPageFlag", 2L);
            long now = System.currentTimeMillis();
            // Requests within the configured interval (in seconds) are rejected
            long elapsed = now - AppSettings.lastAuthPageTime;
            // With interval 2: a call 1500ms after the last allowed one gives 1500 < 2000 and is
            // rejected; 2500ms is allowed. A negative elapsed time, from a clock set back, is
            // always allowed. Only allowed calls move lastAuthPageTime, so rejected taps do not
            // extend the window; an allowed call blocked by the in-flight flag still moves it.
            boolean canOpen = !(elapsed < authPageFlag * 1000L && elapsed >= 0L);
            if (canOpen) {
                AppSettings.lastAuthPageTime = now;
            }

            // The page opens unless it was asked for within the interval or an open is in flight.
            if (canOpen && !AuthGate.inFlight.get()) {
                // The open times are recorded in AuthGate before the request, and pending is
                // cleared only after requestPhoneInfo returns without throwing.
                AuthGate.lastOpenUptime = SystemClock.uptimeMillis();
                AuthGate.lastOpenTime = System.currentTimeMillis();
                AuthManager.getInstance().requestPhoneInfo(3, null, startUptime, startTime);
                AuthGate.pending = false;
                return;
            }

            // Reached when the call falls inside the interval or an open is in flight; code 1031
            // is reported with the carrier name and the captured times.
            loginManager.reportFailure(1031,
                    DeviceUtils.getCarrier(loginManager.context),
                    AppSettings.format(1031, "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41", "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41"),
                    3, "1031", "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41",
                    SystemClock.uptimeMillis(), startUptime, startTime);
        } catch (Exception e) {
            // Any exception from the throttle check, the request or the failure report ends up
            // here and is reported as code 1014, labelled with the exception's simple class name.
            e.printStackTrace();
            e.toString();
            int defaultValue2 = Defaults.defaultValue;
            String opName = DeviceUtils.getCarrier(loginManager.context);
            StringBuilder sb = StringHelper.newBuilderWith(
                    "openLoginAuthMethod--Exception_e=");
            String className = e.getClass().getSimpleName();
            // The message combines the fixed prefix, the exception, code 1014 and the class name.
            String result = StringHelper.formatError(e, sb, 1014, className);
            int errCode = 1014;
            loginManager.reportFailure(errCode, opName, result,
                    3, "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis(), startUptime, startTime);
        }
    }
}
