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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsVerifyActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeChangePasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.activity.bridge.LoginAuthLauncher;
import app.ad.AdState;
import app.util2.ActivityStack;

/** J28-J34: the login gate and the ways to log in, from the screens the app opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTestBase {
    @Before
    public void reset() {
        ActivityStack.activities.clear();
        AdState.userInfo = null;
        AdState.token = "";
        AdState.uid = "";
        AdState.lastSmsMobile = "";
        AdState.lastSmsTime = 0;
        LoginAuthLauncher.authEnabled = false;
    }

    /** A guest follows a comic on its details page and is asked to log in: the login gate. */
    static ComicDetailsActivity followAsGuest() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", "1");
        ComicDetailsActivity details = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        waitFor(() -> details.comic != null);
        details.findViewById(R.id.tv_follow).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return details;
    }

    /** The gate with one-key login off: the SMS login screen. */
    static LoginSmsActivity openGate() {
        return next(followAsGuest(), LoginSmsActivity.class);
    }

    static LoginSmsVerifyActivity askCode(LoginSmsActivity sms, String mobile) {
        ((EditText) sms.findViewById(R.id.et)).setText(mobile);
        sms.findViewById(R.id.tv_send).performClick();
        LoginSmsVerifyActivity verify = next(sms, LoginSmsVerifyActivity.class);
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
        assertTrue(verify.getSharedPreferences("userInfo", 0).getString("userInfo", "").contains(AdState.userInfo.getId()));
        assertTrue(verify.isFinishing());
        assertTrue(sms.isFinishing());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        LoginSmsVerifyActivity verify = askCode(openGate(), "13800000011");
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
        for (String wrong : new String[]{"1380000000", "23800000000", "1380000000 "}) {
            et.setText(wrong);
            assertFalse(wrong, send.isEnabled());
        }
        et.setText("13800000012");
        assertTrue(send.isEnabled());

        LoginSmsVerifyActivity verify = askCode(sms, "13800000012");
        EditText code = verify.findViewById(R.id.et_verify_code);
        code.setText("123");
        assertFalse(verify.findViewById(R.id.tv_login).isEnabled());
        code.setText("1234");
        assertTrue(verify.findViewById(R.id.tv_login).isEnabled());
        // the resend button waits out its countdown
        assertFalse(verify.findViewById(R.id.tv_resend).isEnabled());
    }

    /** The login options open at most once a second (DateUtils.isClickAllowed). */
    static void guardedClick(View v) {
        try {
            Thread.sleep(1050);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
    }

    static LoginPasswordActivity passwordScreen() {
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
        AdState.userInfo = null;

        LoginPasswordActivity login = passwordScreen();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000013");
        TextView forget = login.findViewById(R.id.tv_forget);
        ((android.text.Spanned) forget.getText()).getSpans(0, 5, android.text.style.ClickableSpan.class)[0].onClick(forget);
        SafeChangePasswordActivity change = next(login, SafeChangePasswordActivity.class);
        assertEquals("13800000013", ((TextView) change.findViewById(R.id.tv_mobile)).getText().toString());
        change.findViewById(R.id.tv_resend).performClick();
        waitFor(() -> server.accounts.lastCode("13800000013", 4) != null);
        ((EditText) change.findViewById(R.id.et_verify_code)).setText("123");
        ((EditText) change.findViewById(R.id.et_password)).setText("abcdef");
        assertFalse(change.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(server.accounts.lastCode("13800000013", 4));
        ((EditText) change.findViewById(R.id.et_password)).setText("abc12");
        assertFalse(change.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) change.findViewById(R.id.et_password)).setText("abcdef");
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(change::isFinishing);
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
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("abcdef");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000014");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> hasText(login, "wrong mobile or password"));
        assertNull(AdState.userInfo);

        // "forgot password" needs a valid number first
        ((EditText) login.findViewById(R.id.et_mobile)).setText("1380000001");
        TextView forget = login.findViewById(R.id.tv_forget);
        ((android.text.Spanned) forget.getText()).getSpans(0, 5, android.text.style.ClickableSpan.class)[0].onClick(forget);
        assertTrue(hasText(login, "请输入正确的手机号"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void oneKeyPageTokenEndsInStoredUser() {
        android.app.Application application = org.robolectric.RuntimeEnvironment.getApplication();
        android.telephony.TelephonyManager tm = application.getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(tm).setSimOperator("46000");
        shadowOf(tm).setLine1Number("13900000020");
        com.ixnovel.comic.app.App.initSdks(application);
        waitFor(() -> LoginAuthLauncher.authEnabled);

        followAsGuest();
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent page = shadowOf(application).getNextStartedActivity();
        assertEquals(com.cmic.sso.sdk.activity.LoginAuthActivity.class.getName(), page.getComponent().getClassName());
        com.cmic.sso.sdk.activity.LoginAuthActivity auth = Robolectric.buildActivity(com.cmic.sso.sdk.activity.LoginAuthActivity.class, page).setup().get();
        assertEquals("139****0020", auth.number.getText().toString());

        auth.login.performClick();
        waitFor(() -> AdState.userInfo != null);
        assertEquals("用户0020", AdState.userInfo.getUsername());
        assertTrue(auth.isFinishing());
    }


    @Test
    public void qqAuthorizedLogsInAndClosesLogin() {
        com.ixnovel.comic.app.App.initSdks(org.robolectric.RuntimeEnvironment.getApplication());
        LoginSmsActivity sms = openGate();
        guardedClick(sms.findViewById(R.id.ll_qq));
        com.ixnovel.comic.mvvm.view.activity.QQEntryActivity qq = next(sms, com.ixnovel.comic.mvvm.view.activity.QQEntryActivity.class);
        Intent consent = shadowOf(qq).getNextStartedActivity();
        com.tencent.tauth.AuthActivity page = Robolectric.buildActivity(com.tencent.tauth.AuthActivity.class, consent).setup().get();
        page.agree.performClick();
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
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_demo_test";
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = application.getPackageName();
        args.targetClassName = com.ixnovel.comic.wxapi.WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + com.ixnovel.comic.app.App.WX_APP_ID;
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(application, args);
        // WeChat's own channel marks its intents with its token key.
        Intent answer = shadowOf(application).getNextStartedActivity();
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        com.ixnovel.comic.wxapi.WXEntryActivity entry = Robolectric.buildActivity(com.ixnovel.comic.wxapi.WXEntryActivity.class, answer).setup().get();
        waitFor(() -> AdState.userInfo != null);
        assertEquals("微信用户", AdState.userInfo.getUsername());
        assertTrue(entry.isFinishing());
        assertTrue(sms.isFinishing());
    }
}
