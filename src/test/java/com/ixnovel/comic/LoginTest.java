/*
 * Robolectric tests drive the app's screens to cover the login gate and each way to log in: SMS
 * code, password with a code-based reset, one-key carrier pages, and QQ and WeChat authorization.
 * They also cover keeping a login, or a guest, across a simulated new process. The static helpers
 * are shared building blocks: followAsGuest and openGate reach the gate from a comic's follow
 * button, startApp and comicFromStart walk the real launch path, and askCode, guardedClick and
 * carrierPage wait out the code issue and the click and page throttles. Most results are read from
 * the static AdState fields, which reset clears before each test.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixnovel.comic.Screens.hasText;
import static com.ixnovel.comic.Screens.next;
import static com.ixnovel.comic.Screens.toastText;
import static com.ixnovel.comic.Screens.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.ixnovel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsVerifyActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeChangePasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.LauncherActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.SetUpActivity;
import com.ixnovel.comic.mvvm.view.activity.SplashRotationActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;
import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.activity.LoginAuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.activity.bridge.LoginAuthLauncher;
import app.ad.AdState;
import app.home.HomeHotFragment;
import app.home.MineFragment;
import app.stats.core.AppSettings;
import app.util2.ActivityStack;
import app.util2.PrefsUtils;

/** The login gate and the ways to log in, from the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestBase {
    /**
     * AdState, LoginAuthLauncher and AppSettings keep the login, the last SMS request and the
     * one-key flags in static fields. Without clearing them, a user logged in by one test, or a
     * recent SMS or auth-page time, would change what the next test's screens do.
     */
    @Before
    public void reset() {
        ActivityStack.activities.clear();
        AdState.userInfo = null;
        AdState.token = "";
        AdState.uid = "";
        AdState.lastSmsMobile = "";
        AdState.lastSmsTime = 0;
        LoginAuthLauncher.authEnabled = false;
        LoginAuthLauncher.loginPageReady = false;
        AppSettings.lastAuthPageTime = 0;
    }

    /** A guest follows a comic on its details page and is asked to log in: the login gate. */
    static ComicDetailsActivity followAsGuest() {
        // Comic "1" is opened directly, with no launcher and no consent, so the SDKs that the
        // consent starts are not running in tests that begin here.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", "1");
        ComicDetailsActivity details = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        // Following needs the loaded comic, so the click waits until the details request has
        // filled it in.
        waitFor(() -> details.comic != null);
        follow(details);
        return details;
    }

    static void follow(ComicDetailsActivity details) {
        details.findViewById(R.id.tv_follow).performClick();
        // The follow click shows a confirmation dialog, and the login gate opens only after its
        // confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * A new user from the app's start: agrees to the terms (the SDKs start), waits out the splash
     * and opens the comic of the home page's first banner.
     */
    static ComicDetailsActivity comicFromStart() {
        MainActivity main = startApp();
        // The banner's items arrive asynchronously. Index 2 is taken, so at least three items must
        // exist before the click.
        HomeHotFragment hot = HomeTest.home(main).getHotFragment();
        waitFor(() -> hot.mBinding.b.items.size() > 2);
        hot.mBinding.b.items.get(2).view.performClick();
        ComicDetailsActivity details = next(main, ComicDetailsActivity.class);
        waitFor(() -> details.comic != null);
        return details;
    }

    /** The app's start: the launcher (with the consent on a first start), the splash, the main screen. */
    static MainActivity startApp() {
        // A stored value of 0 for this pref counts as a first start, and only then does the
        // launcher show the consent dialog that must be confirmed.
        boolean first = PrefsUtils.getLong(RuntimeEnvironment.getApplication(), "first start-up") == 0;
        ActivityController<LauncherActivity> start = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Focus is given explicitly, so whatever the launcher does when it gains focus runs before
        // the dialog and the next screen are looked up.
        start.windowFocusChanged(true);
        if (first) {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        }
        // peekNextStartedActivity leaves the intent in place, so the polling does not consume the
        // intent that next then reads.
        waitFor(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        SplashRotationActivity splash = next(start.get(), SplashRotationActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, MainActivity.class);
    }

    /** A new process of the app: what it kept in memory is gone, its prefs and database stay. */
    static void newProcess() throws ReflectiveOperationException {
        // Every static the app fills at run time is cleared, as a fresh process would start
        // without them. Prefs and the database are not touched, so a stored login can come back.
        ActivityStack.activities.clear();
        AdState.userInfo = null;
        AdState.token = "";
        AdState.uid = "";
        AdState.config = null;
        AdState.shownAds.clear();
        // The user's LiveData as new: no value, no version.
        java.lang.reflect.Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        java.lang.reflect.Field data = LiveData.class.getDeclaredField("mData");
        java.lang.reflect.Field version = LiveData.class.getDeclaredField("mVersion");
        notSet.setAccessible(true);
        data.setAccessible(true);
        version.setAccessible(true);
        // mData set to the private NOT_SET marker makes getValue() return null again, as for a
        // LiveData that was never set. mVersion -1 is the start version, so an observer added
        // later gets no stale dispatch.
        data.set(AdState.userInfoLiveData, notSet.get(null));
        version.setInt(AdState.userInfoLiveData, -1);
        // Running the Application's onCreate again repeats the start-up work that a real new
        // process would do, reading the kept prefs back into memory.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The mine page's name line once the page is shown on the main screen. */
    static TextView mineName(MainActivity main) {
        return AccountSafetyTest.minePage(main).mBinding.textOne;
    }

    @Test
    public void aUserSignedInStaysSignedInAfterANewStartAndALoggedOutOneStaysAGuest() throws Exception {
        MainActivity main = startApp();
        MineFragment mine = AccountSafetyTest.minePage(main);
        assertEquals("点击登录", mine.mBinding.textOne.getText().toString());
        // The row tapped on the guest's mine page opens the SMS login screen, the same way the
        // gate does.
        mine.mBinding.frameOne.performClick();
        LoginSmsVerifyActivity verify = askCode(next(main, LoginSmsActivity.class), "13755550101");
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(server.accounts.lastCode("13755550101", 4));
        verify.findViewById(R.id.tv_login).performClick();
        waitFor(() -> AdState.userInfo != null);

        // In the simulated new process only the stored login remains, so the name can reach the
        // page only by being restored from storage.
        newProcess();
        TextView name = mineName(startApp());
        // The name comes from my/home, which answers only the stored user's token.
        waitFor(() -> "用户0101".equals(name.getText().toString()));
        assertEquals("用户0101", AdState.userInfoLiveData.getValue().getData().getUsername());

        // After the logout, the second new process must find nothing stored: the name shows the
        // guest text and the token stays empty.
        logOut();
        newProcess();
        assertEquals("点击登录", mineName(startApp()).getText().toString());
        assertEquals("", AdState.token);
        // A guest's search page shows its interstitial, once.
        int ads = ScreenAdsAndExitTest.adsShown();
        // The count is read before the first open, so the first open must raise it by one and the
        // second open must leave it there.
        SearchTest.openSearch();
        waitFor(() -> ScreenAdsAndExitTest.adsShown() > ads);
        SearchTest.openSearch();
        // Settling first lets any pending ad work run, so the equality check does not pass only
        // because a second ad had not yet been shown.
        Screens.settle();
        assertEquals(ads + 1, ScreenAdsAndExitTest.adsShown());
    }

    /** A guest's follow opens the carrier's page, which the gate opens at most once in two seconds. */
    static <T extends Activity> T carrierPage(ComicDetailsActivity details, Class<T> page) throws InterruptedException {
        // The wait is the time left until 2100 ms after the last auth page, 100 ms beyond the
        // two-second window. With the page last opened 500 ms ago, it sleeps 1600 ms. Once more
        // than 2100 ms have passed, the negative result is clamped to 0.
        Thread.sleep(Math.max(0, AppSettings.lastAuthPageTime + 2100 - System.currentTimeMillis()));
        follow(details);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        return next(details, page);
    }

    /** Logs out on the settings screen, opened from the main screen's mine page. */
    static void logOut() {
        // The logout dialog's confirm button is b_confirm, not the tv_confirm used by the follow
        // and consent dialogs.
        SetUpActivity setUp = AccountSafetyTest.settings();
        setUp.findViewById(R.id.tv_set_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        // Waiting also for the settings screen to finish makes sure the logout flow has completed
        // before the next step clicks follow again.
        waitFor(() -> AdState.userInfo == null && setUp.isFinishing());
    }

    /**
     * Requires the text to hold exactly one ClickableSpan per URL, in the same order. Each link's
     * click must start the given page with that URL in its "url" extra.
     */
    static void assertLinksOpen(Activity screen, TextView text, Class<?> page, String... urls) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(urls.length, links.length);
        for (int i = 0; i < urls.length; i++) {
            links[i].onClick(text);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop reads
            // the intent started by its own link.
            Intent opened = shadowOf(screen).getNextStartedActivity();
            assertEquals(page.getName(), opened.getComponent().getClassName());
            assertEquals(urls[i], opened.getStringExtra("url"));
        }
    }

    /** The gate with one-key login off: the SMS login screen. */
    static LoginSmsActivity openGate() {
        return next(followAsGuest(), LoginSmsActivity.class);
    }

    /**
     * The mobile must pass the screen's number check, or the send button stays disabled and the
     * click starts nothing.
     */
    static LoginSmsVerifyActivity askCode(LoginSmsActivity sms, String mobile) {
        ((EditText) sms.findViewById(R.id.et)).setText(mobile);
        sms.findViewById(R.id.tv_send).performClick();
        LoginSmsVerifyActivity verify = next(sms, LoginSmsVerifyActivity.class);
        // The verify screen opens before the code exists on the server, so callers that read
        // lastCode right after this need this wait.
        waitFor(() -> server.accounts.lastCode(mobile, 4) != null);
        return verify;
    }

    @Test
    public void smsLoginWithIssuedCodeStoresUserAndClosesLogin() {
        LoginSmsActivity sms = openGate();
        LoginSmsVerifyActivity verify = askCode(sms, "13800000010");
        EditText code = verify.findViewById(R.id.et_verify_code);
        code.setText(server.accounts.lastCode("13800000010", 4));
        verify.findViewById(R.id.tv_login).performClick();
        waitFor(() -> AdState.userInfo != null);

        assertEquals("用户0010", AdState.userInfo.getUsername());
        assertFalse(AdState.token.isEmpty());
        // The stored userInfo JSON is checked only for the user's id, which shows the login was
        // written to prefs and not just kept in memory.
        assertTrue(verify.getSharedPreferences("userInfo", 0).getString("userInfo", "").contains(AdState.userInfo.getId()));
        assertTrue(verify.isFinishing());
        // Both login screens close, so the gate leaves no login screen behind the details page.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginSmsVerifyActivity verify = askCode(openGate(), "13800000011");
        // The typed code must differ from the issued one: an issued "1111" is answered with
        // "2222", and any other code with "1111".
        String issued = server.accounts.lastCode("13800000011", 4);
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(issued.equals("1111") ? "2222" : "1111");
        verify.findViewById(R.id.tv_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null && toastText().equals("wrong verification code"));
        assertNull(AdState.userInfo);
        assertFalse(verify.isFinishing());
    }

    @Test
    public void phoneAndCodeChecks() {
        LoginSmsActivity sms = openGate();
        EditText et = sms.findViewById(R.id.et);
        View send = sms.findViewById(R.id.tv_send);
        // Each wrong number fails one rule: ten digits, a first digit other than 1, and a trailing
        // space that makes it 11 characters but not 11 digits.
        for (String wrong : new String[]{"1380000000", "23800000000", "1380000000 "}) {
            et.setText(wrong);
            assertFalse(wrong, send.isEnabled());
        }
        et.setText("13800000012");
        assertTrue(send.isEnabled());

        LoginSmsVerifyActivity verify = askCode(sms, "13800000012");
        EditText code = verify.findViewById(R.id.et_verify_code);
        // A three-digit code keeps login disabled, and four digits enable it.
        code.setText("123");
        assertFalse(verify.findViewById(R.id.tv_login).isEnabled());
        code.setText("1234");
        assertTrue(verify.findViewById(R.id.tv_login).isEnabled());
        // the resend button waits out its countdown
        assertFalse(verify.findViewById(R.id.tv_resend).isEnabled());
    }

    /** The login options open at most once a second (DateUtils.isClickAllowed). */
    static void guardedClick(View v) {
        // The one-second click guard is waited out with 50 ms to spare, so the option opens
        // instead of the click being ignored.
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            // Interruption is rethrown unchecked, so callers need not declare
            // InterruptedException.
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    static LoginPasswordActivity passwordScreen() {
        // The gate always opens on the SMS screen, and the password screen is reached only through
        // its password option.
        LoginSmsActivity sms = openGate();
        guardedClick(sms.findViewById(R.id.ll_password));
        return next(sms, LoginPasswordActivity.class);
    }

    @Test
    public void forgottenPasswordChangedByCodeThenPasswordLogin() {
        // the account exists once the number has logged in by SMS
        LoginSmsVerifyActivity verify = askCode(openGate(), "13800000013");
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(server.accounts.lastCode("13800000013", 4));
        verify.findViewById(R.id.tv_login).performClick();
        waitFor(() -> AdState.userInfo != null);
        // Clearing the user lets the waitFor after the password login see that login, not the SMS
        // login done here.
        AdState.userInfo = null;

        LoginPasswordActivity login = passwordScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000013");
        // The reset link is the first clickable span within the first five characters of the
        // "forgot" text.
        TextView forget = login.findViewById(R.id.tv_forget);
        ((android.text.Spanned) forget.getText()).getSpans(0, 5, android.text.style.ClickableSpan.class)[0].onClick(forget);
        SafeChangePasswordActivity change = next(login, SafeChangePasswordActivity.class);
        assertEquals("13800000013", ((TextView) change.findViewById(R.id.tv_mobile)).getText().toString());
        change.findViewById(R.id.tv_resend).performClick();
        waitFor(() -> server.accounts.lastCode("13800000013", 4) != null);
        ((EditText) change.findViewById(R.id.et_verify_code)).setText("123");
        ((EditText) change.findViewById(R.id.et_password)).setText("abcdef");
        // With a three-digit code, even a six-character password keeps finish disabled.
        assertFalse(change.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(server.accounts.lastCode("13800000013", 4));
        ((EditText) change.findViewById(R.id.et_password)).setText("abc12");
        // With a valid code, a five-character password still keeps finish disabled, and six
        // characters enable it.
        assertFalse(change.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) change.findViewById(R.id.et_password)).setText("abcdef");
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(change::isFinishing);
        // The reset screen was started from the login screen, which is still open, so the new
        // password is typed there.
        assertEquals(Boolean.TRUE, server.accounts.account("13800000013").get("hasPassword"));

        ((EditText) login.findViewById(R.id.et_password)).setText("abcdef");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> AdState.userInfo != null);
        assertEquals("用户0013", AdState.userInfo.getUsername());
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordChecksAndWrongPassword() {
        LoginPasswordActivity login = passwordScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000014");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12");
        // A five-character password disables login even with a valid number.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abcdef");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000014");
        // A wrong password is only found by the server, so the button is enabled and the click
        // leads to the server's message.
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> hasText(login, "wrong mobile or password"));
        assertNull(AdState.userInfo);

        // "forgot password" needs a valid number first
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000001");
        TextView forget = login.findViewById(R.id.tv_forget);
        ((android.text.Spanned) forget.getText()).getSpans(0, 5, android.text.style.ClickableSpan.class)[0].onClick(forget);
        assertTrue(hasText(login, AccountSafetyTest.decoded(R.string.input_wrong_mobile)));
        // No intent was started, so an invalid number shows its message and never opens the reset
        // screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOfTheLoginScreens() {
        LoginSmsActivity sms = openGate();
        // Both login screens carry the same two agreement links, each opening WebViewActivity with
        // its URL.
        assertLinksOpen(sms, sms.findViewById(R.id.tv_protocol), WebViewActivity.class, AdState.userAgreementUrl, AdState.privacyPolicyUrl);
        guardedClick(sms.findViewById(R.id.ll_password));
        LoginPasswordActivity login = next(sms, LoginPasswordActivity.class);
        assertLinksOpen(login, login.findViewById(R.id.tv_protocol), WebViewActivity.class, AdState.userAgreementUrl, AdState.privacyPolicyUrl);
    }

    @Test
    public void oneKeyLoginTwiceCancelAndOtherLogins() throws Exception {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The SIM operator and line number set here must be in place before the app starts, so
        // that it offers one-key login with the LoginAuthActivity page.
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setLine1Number("13900000020");
        ComicDetailsActivity details = comicFromStart();
        // The follow opens the carrier page only once one-key login is enabled and its page is
        // ready. Before that it would open the SMS screen.
        waitFor(() -> LoginAuthLauncher.authEnabled && LoginAuthLauncher.loginPageReady);

        LoginAuthActivity page = carrierPage(details, LoginAuthActivity.class);
        // The page shows the line number masked: 13900000020 keeps its first three and last four
        // digits, giving 139****0020.
        assertEquals("139****0020", page.number.getText().toString());
        assertLinksOpen(page, page.privacy, CTCCPrivacyProtocolActivity.class, AdState.userAgreementUrl, AdState.privacyPolicyUrl);
        page.login.performClick();
        waitFor(() -> AdState.userInfo != null);
        assertEquals("用户0020", AdState.userInfo.getUsername());
        assertTrue(page.isFinishing());

        // after logging out, one-key login works again
        logOut();
        // Each reopening goes through carrierPage, so the two-second gate between auth pages has
        // passed.
        LoginAuthActivity again = carrierPage(details, LoginAuthActivity.class);
        again.login.performClick();
        waitFor(() -> AdState.userInfo != null);
        assertTrue(again.isFinishing());

        // leaving the page falls back to SMS login
        logOut();
        LoginAuthActivity left = carrierPage(details, LoginAuthActivity.class);
        // Backing out of the carrier page makes the details page start the SMS login screen.
        left.onBackPressed();
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        next(details, LoginSmsActivity.class);

        // the page offers the app's other logins
        LoginAuthActivity other = carrierPage(details, LoginAuthActivity.class);
        // The password option on the carrier page starts LoginPasswordActivity through the details
        // page, so the intent is read from details.
        guardedClick(other.findViewById(R.id.ll_password));
        next(details, LoginPasswordActivity.class);
        // Backing out also closes this last carrier page.
        other.onBackPressed();
    }

    @Test
    public void unicomNumberPrefetchedThenOneKeyLogin() throws Exception {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator("46001");
        shadowOf(tm).setLine1Number("18600000021");
        ComicDetailsActivity details = comicFromStart();
        // Only authEnabled is awaited here, unlike the test above that also waits for
        // loginPageReady.
        waitFor(() -> LoginAuthLauncher.authEnabled);

        ShanYanOneKeyActivity page = carrierPage(details, ShanYanOneKeyActivity.class);
        // The masked number reaches this page as an intent extra instead of being shown in a view
        // that the test reads.
        assertEquals("186****0021", page.getIntent().getStringExtra(ShanYanOneKeyActivity.EXTRA_NUMBER));
        page.login.performClick();
        waitFor(() -> AdState.userInfo != null);
        assertEquals("用户0021", AdState.userInfo.getUsername());
        assertTrue(page.isFinishing());
    }

    @Test
    public void qqAuthorizedLogsInAndClosesLogin() {
        // The gate here is reached without the launcher's consent, so the SDKs that the consent
        // would start are started directly.
        com.ixnovel.comic.app.App.initSdks(org.robolectric.RuntimeEnvironment.getApplication());
        LoginSmsActivity sms = openGate();
        guardedClick(sms.findViewById(R.id.ll_qq));
        com.ixnovel.comic.mvvm.view.activity.QQEntryActivity qq = next(sms, com.ixnovel.comic.mvvm.view.activity.QQEntryActivity.class);
        // The QQ entry screen starts the authorization page, and the test builds that page from
        // the intent itself.
        Intent consent = shadowOf(qq).getNextStartedActivity();
        com.tencent.tauth.AuthActivity page = Robolectric.buildActivity(com.tencent.tauth.AuthActivity.class, consent).setup().get();
        page.agree.performClick();
        // The authorization page's result is handed back to the entry screen as if it had
        // returned, which lets the login finish.
        shadowOf(qq).receiveResult(consent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        waitFor(() -> AdState.userInfo != null);
        assertEquals("QQ用户", AdState.userInfo.getUsername());
        assertTrue(qq.isFinishing());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void weChatAuthCodeLogsIn() throws Exception {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        LoginSmsActivity sms = openGate();
        // WeChat isn't installed here: the request goes nowhere, and WeChat's answer is sent below.
        sms.findViewById(R.id.ll_wechat).performClick();
        // A successful authorization response: errCode 0 with the code that the login sends to the
        // server.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_demo_test";
        android.os.Bundle bundle = new android.os.Bundle();
        // The response is written into a bundle in the SDK's own format, so the entry activity can
        // read it as a real answer.
        resp.toBundle(bundle);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = application.getPackageName();
        args.targetClassName = com.ixnovel.comic.wxapi.WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + com.ixnovel.comic.app.App.WX_APP_ID;
        args.bundle = bundle;
        // send starts an activity intent and does not deliver it, so the intent is read back from
        // the application's started activities.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(application, args);
        // WeChat's own channel marks its intents with its token key.
        Intent answer = shadowOf(application).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity is built from that intent and handles the answer during setup, which
        // starts the login.
        com.ixnovel.comic.wxapi.WXEntryActivity entry = Robolectric.buildActivity(com.ixnovel.comic.wxapi.WXEntryActivity.class, answer).setup().get();
        waitFor(() -> AdState.userInfo != null);
        assertEquals("微信用户", AdState.userInfo.getUsername());
        // Both the WeChat entry and the SMS screen close once the user is stored.
        assertTrue(entry.isFinishing());
        assertTrue(sms.isFinishing());
    }
}
