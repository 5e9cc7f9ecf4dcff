package com.ixnovel.comic;

import static com.ixnovel.comic.Screens.hasText;
import static com.ixnovel.comic.Screens.next;
import static com.ixnovel.comic.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.view.activity.ReimburseActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeBindMobileActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeCancelActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeChangeBindMobileActivity;
import com.ixnovel.comic.mvvm.view.activity.SafeSetPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.ServiceActivity;
import com.ixnovel.comic.mvvm.view.activity.ServiceChatActivity;
import com.ixnovel.comic.mvvm.view.activity.SetUpActivity;
import com.ixnovel.comic.mvvm.view.activity.TeenagerPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.TeenagerPasswordReconfirmActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.service.api.LoginRepository;
import app.util2.ActivityStack;

/** J35-J42: account safety and settings, from the settings screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest extends ServerTestBase {
    @Before
    public void reset() {
        ActivityStack.activities.clear();
        AdState.userInfo = null;
        AdState.token = "";
        AdState.uid = "";
        AdState.lastSmsMobile = "";
        AdState.lastSmsTime = 0;
    }

    /** Signs in as the app's SMS login does (a code the stand-in sent to this number). */
    static void signIn(String mobile) {
        LoginRepository repo = new LoginRepository();
        repo.sendCode(mobile, 4).blockingFirst();
        Bean<UserInfo> bean = repo.login(mobile, server.accounts.lastCode(mobile, 4)).blockingFirst();
        AdState.userInfo = bean.getData();
        AdState.uid = bean.getData().getId();
        AdState.token = bean.getData().getAccess_token();
        AdState.userInfoLiveData.setValue(bean);
    }

    static SafeActivity safePage() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.tv_set_safe).performClick();
        SafeActivity safe = next(setUp, SafeActivity.class);
        waitFor(() -> safe.safeInfo != null);
        return safe;
    }

    static String code(String mobile, int type) {
        waitFor(() -> server.accounts.lastCode(mobile, type) != null);
        return server.accounts.lastCode(mobile, type);
    }

    @Test
    public void bindMobileWithIssuedCode() {
        // a WeChat account has no mobile yet
        Bean<UserInfo> wx = new LoginRepository().register("wx-bind", null).blockingFirst();
        AdState.userInfo = wx.getData();
        AdState.uid = wx.getData().getId();
        AdState.token = wx.getData().getAccess_token();
        SafeActivity safe = safePage();
        safe.findViewById(R.id.tv_safe_mobile).performClick();
        SafeBindMobileActivity bind = next(safe, SafeBindMobileActivity.class);

        ((EditText) bind.findViewById(R.id.etMobile)).setText("1370000001");
        bind.findViewById(R.id.tvResend).performClick();
        assertTrue(hasText(bind, "请输入正确的手机号"));
        ((EditText) bind.findViewById(R.id.etMobile)).setText("13700000010");
        bind.findViewById(R.id.tvResend).performClick();
        String issued = code("13700000010", 3);
        ((EditText) bind.findViewById(R.id.etVerifyCode)).setText(issued.equals("1111") ? "2222" : "1111");
        bind.findViewById(R.id.tvFinish).performClick();
        waitFor(() -> hasText(bind, "wrong verification code"));
        assertNull(server.accounts.account("13700000010"));

        ((EditText) bind.findViewById(R.id.etVerifyCode)).setText(issued);
        bind.findViewById(R.id.tvFinish).performClick();
        waitFor(bind::isFinishing);
        assertEquals(AdState.uid, server.accounts.account("13700000010").get("id"));
        waitFor(() -> "13700000010".equals(((TextView) safe.findViewById(R.id.tv_safe_mobile_value)).getText().toString()));
    }

    @Test
    public void setPasswordThenChangeBoundMobileNeedsIt() {
        signIn("13700000020");
        SafeActivity safe = safePage();
        safe.findViewById(R.id.tv_safe_password).performClick();
        SafeSetPasswordActivity set = next(safe, SafeSetPasswordActivity.class);
        ((EditText) set.findViewById(R.id.et_password)).setText("abc12");
        assertFalse(set.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) set.findViewById(R.id.et_password)).setText("abcdef");
        set.findViewById(R.id.tv_finish).performClick();
        waitFor(set::isFinishing);
        // the password now logs in (a new session, whose token the app then sends)
        Bean<UserInfo> byPassword = new LoginRepository().loginByPassword("13700000020", "abcdef").blockingFirst();
        assertEquals(200, byPassword.getCode());
        AdState.token = byPassword.getData().getAccess_token();
        waitFor(() -> safe.safeInfo.getHasPassword());

        safe.findViewById(R.id.tv_safe_mobile).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.b_confirm).performClick();
        SafeChangeBindMobileActivity change = next(safe, SafeChangeBindMobileActivity.class);
        ((EditText) change.findViewById(R.id.et_mobile)).setText("13700000021");
        change.findViewById(R.id.tv_resend).performClick();
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(code("13700000021", 3));
        ((EditText) change.findViewById(R.id.et_password)).setText("wron1");
        assertFalse(change.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) change.findViewById(R.id.et_password)).setText("wrong1");
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(() -> hasText(change, "wrong password"));
        assertNotNull(server.accounts.account("13700000020"));
        assertNull(server.accounts.account("13700000021"));

        ((EditText) change.findViewById(R.id.et_password)).setText("abcdef");
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(change::isFinishing);
        assertNull(server.accounts.account("13700000020"));
        assertEquals(AdState.uid, server.accounts.account("13700000021").get("id"));
    }

    @Test
    public void cancelAccountNeedsEightCharactersAndConfirmation() {
        signIn("13700000030");
        SafeActivity safe = safePage();
        safe.findViewById(R.id.tv_safe_cancel).performClick();
        SafeCancelActivity cancel = next(safe, SafeCancelActivity.class);
        assertEquals("用户0030", ((TextView) cancel.findViewById(R.id.label)).getText().toString());
        ((EditText) cancel.findViewById(R.id.etContent)).setText("  abc1234 ");
        Dialog before = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.cancel).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals("请至少输入8个字", Screens.toastText());

        ((EditText) cancel.findViewById(R.id.etContent)).setText("not needed any more");
        cancel.findViewById(R.id.cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.b_cancel).performClick();
        assertNotNull(server.accounts.account("13700000030"));
        cancel.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        waitFor(cancel::isFinishing);
        assertNull(server.accounts.account("13700000030"));
    }

    /** Taps the PIN and types on the soft keyboard; '<' is its delete key. */
    static void type(VerifyCodeView pin, String keys) {
        pin.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        InputConnection keyboard = pin.onCreateInputConnection(new EditorInfo());
        for (char key : keys.toCharArray()) {
            if (key == '<') {
                pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                pin.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                keyboard.commitText(String.valueOf(key), 1);
            }
        }
    }

    @Test
    public void teenagerPinMustBeFourAndMatch() {
        TeenagerPasswordActivity first = Robolectric.buildActivity(TeenagerPasswordActivity.class).setup().get();
        VerifyCodeView pin = first.findViewById(R.id.vcvPw);
        type(pin, "12<3");
        assertEquals("13", pin.getText());
        assertFalse(first.findViewById(R.id.tvSet).isEnabled());
        type(pin, "456");
        assertEquals("1345", pin.getText());
        assertTrue(first.findViewById(R.id.tvSet).isEnabled());
        type(pin, "<<<");
        assertFalse(first.findViewById(R.id.tvSet).isEnabled());
        type(pin, "234");
        first.findViewById(R.id.tvSet).performClick();
        TeenagerPasswordReconfirmActivity again = next(first, TeenagerPasswordReconfirmActivity.class);
        VerifyCodeView repeat = again.findViewById(R.id.vcvPw);
        type(repeat, "1235");
        again.findViewById(R.id.tvSet).performClick();
        assertTrue(hasText(again, "两次输入的密码不一致"));
        assertFalse(again.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false));

        type(repeat, "<4");
        again.findViewById(R.id.tvSet).performClick();
        assertTrue(again.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false));
        assertEquals("1234", again.getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE).getString("teenagerPassword", ""));
        assertTrue(again.isFinishing());
        assertTrue(first.isFinishing());
    }

    @Test
    public void logoutClearsStoredUser() {
        signIn("13700000040");
        String token = AdState.token;
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userInfo", "{}").commit();
        setUp.findViewById(R.id.tv_set_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        waitFor(setUp::isFinishing);
        assertNull(AdState.userInfo);
        assertEquals("", AdState.token);
        assertNull(setUp.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userInfo", null));
        AdState.token = token;
        assertEquals(402, new LoginRepository().fetchCurrentUser().blockingFirst().getCode());
    }

    @Test
    public void clearHistoryAndAutoBuy() {
        signIn("13700000050");
        DtoComicHistory row = new DtoComicHistory();
        row.setId("c1");
        row.setUid(AdState.uid);
        row.setUpdateTime(1L);
        DaoSessionHolder.session.getDtoComicHistoryDao().insertOrReplace(row);
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("1", ((TextView) setUp.findViewById(R.id.tv_set_history)).getText().toString());
        setUp.findViewById(R.id.tv_set_clear).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        assertEquals(0, DaoSessionHolder.session.getDtoComicHistoryDao().count());
        assertEquals("0", ((TextView) setUp.findViewById(R.id.tv_set_history)).getText().toString());

        waitFor(() -> setUp.setting != null);
        setUp.autoBuy.setChecked(true);
        waitFor(() -> "1".equals(setUp.setting.getAutoBuy()));
    }

    @Test
    public void servicePageOpensItsTwoEntries() {
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.tv_set_service).performClick();
        ServiceActivity service = next(setUp, ServiceActivity.class);
        service.findViewById(R.id.view_reimburse).performClick();
        next(service, ReimburseActivity.class);
        service.findViewById(R.id.view_service_chat).performClick();
        next(service, ServiceChatActivity.class);
    }


    @Test
    public void profileSexAndAvatarUpload() throws Exception {
        signIn("13700000060");
        AdState.appKey = "http://127.0.0.1:" + server.port();
        com.ixnovel.comic.app.App.sdkHelper = null;
        System.setProperty("app.ossTokenUrl", server.baseUrl() + "oss_token");
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.tv_set_profile).performClick();
        com.ixnovel.comic.mvvm.view.activity.SetUpEditActivity edit = next(setUp, com.ixnovel.comic.mvvm.view.activity.SetUpEditActivity.class);

        edit.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.util2.Permissions.CAMERA_AND_STORAGE_PERMISSIONS);
        edit.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        android.content.Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        java.io.File image = java.io.File.createTempFile("photo", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2000, 1500, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        waitFor(() -> String.valueOf(server.accounts.account("13700000060").get("avatar")).startsWith("avatar/"));
        assertEquals(2, AdState.userInfo.getSex());
        // the compressed JPEG is what object storage holds
        byte[] stored = server.sdk.object("/" + System.getProperty("app.ossBucket", "comic") + "/" + server.accounts.account("13700000060").get("avatar"));
        assertTrue(stored.length > 2 && (stored[0] & 0xff) == 0xFF && (stored[1] & 0xff) == 0xD8);
    }
}
