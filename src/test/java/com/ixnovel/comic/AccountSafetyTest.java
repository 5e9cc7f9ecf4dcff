/*
 * Drives the app's "mine" page and the screens behind it under Robolectric, with real activities
 * making requests to a local server whose account records and issued codes the assertions read
 * back. Helpers build on one another. minePage picks the bottom-bar tab, settings opens
 * SetUpActivity from that page, and safePage goes on into SafeActivity and waits for its loaded
 * info. signIn fills the static AdState session the way the SMS login does. AdState and
 * ActivityStack are static and shared across activities and tests, so reset clears them before
 * each test. Verification codes are never guessed; they are read from what the server recorded for
 * a number and code type.
 */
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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsVerifyActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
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
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;
import com.ixnovel.comic.mvvm.view.activity.WelfareActivity;
import com.ixnovel.comic.mvvm.view.widget.TextSwitchView;
import com.ixnovel.comic.mvvm.view.widget.VipIconView;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.bridge.LoginAuthLauncher;
import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.home.HomeFragment;
import app.home.MineFragment;
import app.service.api.LoginRepository;
import app.util2.ActivityStack;

/**
 * The "mine" page of the main screen and what it opens (settings, profile, account safety,
 * teenager mode, service), against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest extends ServerTestBase {
    @Before
    public void reset() {
        // Activities and the session live in static fields that outlive a single test, so clearing
        // them keeps one test's login or back stack from leaking into the next.
        ActivityStack.activities.clear();
        AdState.userInfo = null;
        AdState.token = "";
        AdState.uid = "";
        AdState.lastSmsMobile = "";
        AdState.lastSmsTime = 0;
        LoginAuthLauncher.authEnabled = false;
        // what the launcher fetched: no floating ad
        AdState.config = app.util2.JsonUtils.fromJson("{adStatus:1,adDisplay:{floatingAd:0}}", com.ixnovel.comic.mvvm.model.bean.Config.class);
    }

    /** Signs in as the app's SMS login does (a code the stand-in sent to this number). */
    static void signIn(String mobile) {
        // Each repository call is made blocking with blockingFirst, so the code exists on the
        // server before it is read back. The code is read for type 4, the same type the SMS login
        // screen's code is read with in the first test.
        LoginRepository repo = new LoginRepository();
        repo.sendCode(mobile, 4).blockingFirst();
        Bean<UserInfo> bean = repo.login(mobile, server.accounts.lastCode(mobile, 4)).blockingFirst();
        AdState.userInfo = bean.getData();
        AdState.uid = bean.getData().getId();
        AdState.token = bean.getData().getAccess_token();
        // Posting the bean to the LiveData lets pages that already observe the session refresh.
        // This is the last step, after the static fields, so observers read a complete session.
        AdState.userInfoLiveData.setValue(bean);
    }

    /** The main screen with the "mine" page chosen on the bottom bar. */
    static MineFragment minePage(MainActivity main) {
        // Index 3 is the mine tab. Idling the main looper runs the pending fragment switch, so
        // pages.get(3) can be cast and its binding used.
        main.binding.navigationBar.items.get(3).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.pages.get(3);
    }

    static SetUpActivity settings() {
        // textSeven is the row that opens settings, as the row-to-screen table in the first test
        // also shows.
        MineFragment mine = minePage(Robolectric.buildActivity(MainActivity.class).setup().get());
        mine.mBinding.textSeven.performClick();
        return next(mine.requireActivity(), SetUpActivity.class);
    }

    static SafeActivity safePage() {
        SetUpActivity setUp = settings();
        setUp.binding.safeRow.performClick();
        SafeActivity safe = next(setUp, SafeActivity.class);
        // SafeActivity loads its info asynchronously, and the mobile row behaves differently
        // depending on it: it opens binding directly for an account without a number and asks
        // first for one with a password. Callers must not click before it arrives.
        waitFor(() -> safe.safeInfo != null);
        return safe;
    }

    /** What the app's own decoder makes of one of its encoded messages. */
    static String decoded(int id) {
        // The non-empty check stops a later hasText or toast comparison from passing trivially
        // against an empty string.
        String text = StringDecoder.unscrambleWithSalt(RuntimeEnvironment.getApplication().getString(id), "");
        assertFalse(text.isEmpty());
        return text;
    }

    static String code(String mobile, int type) {
        // Codes are issued asynchronously after a send button is tapped, so this polls until the
        // server has one for this number and type, then returns it.
        waitFor(() -> server.accounts.lastCode(mobile, type) != null);
        return server.accounts.lastCode(mobile, type);
    }

    @Test
    public void minePageLogsAGuestInShowsTheUserAndOpensItsScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MineFragment mine = minePage(main.get());
        // A guest sees the login prompt in the name slot.
        assertEquals("点击登录", mine.mBinding.textOne.getText().toString());
        assertEquals(mine.getString(R.string.mine_vip_free), ((VipIconView) mine.mBinding.rootView.findViewById(R.id.vip_mine_free)).binding.title.getText().toString());
        // The VIP lines: the first at once, then one a timer tick, back to the first after the last.
        TextSwitchView lines = mine.mBinding.switchView;
        // The test waits for the first line to show, then stops the automatic timer. From there
        // only the test's own message-1 posts advance the switcher, which makes the count
        // deterministic.
        waitFor(() -> Screens.find(lines, "VIP会员全站漫画免费看"));
        lines.cancelTimer();
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            lines.handler.sendEmptyMessage(1);
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(lines.index);
        }
        // With three lines, three ticks move the index 0→1, 1→2, then wrap 2→0.
        assertEquals(Arrays.asList(1, 2, 0), shown);
        // Both of the switcher's lines take the layout's colour, and a shorter list starts over.
        for (int i = 0; i < lines.getChildCount(); i++) {
            assertEquals(mine.getResources().getColor(R.color.titleColor, null), ((TextView) lines.getChildAt(i)).getCurrentTextColor());
        }
        // One more tick leaves the index at 1. Swapping in a one-line list makes the next tick
        // wrap to 0, not run past the shorter list.
        lines.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        lines.setData(Arrays.asList("VIP会员全站漫画免费看"));
        lines.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lines.index);
        // Tapping the guest header opens the SMS login, which is then completed through its two
        // screens.
        mine.mBinding.frameOne.performClick();
        LoginSmsActivity sms = next(main.get(), LoginSmsActivity.class);
        ((EditText) sms.findViewById(R.id.et)).setText("13700000070");
        sms.findViewById(R.id.tv_send).performClick();
        LoginSmsVerifyActivity verify = next(sms, LoginSmsVerifyActivity.class);
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(code("13700000070", 4));
        verify.findViewById(R.id.tv_login).performClick();
        waitFor(() -> AdState.userInfo != null);

        // Pausing and resuming makes the page reload from the new session. The name comes from the
        // number's last four digits: 13700000070 gives 用户0070.
        main.pause().resume();
        waitFor(() -> "用户0070".equals(mine.mBinding.textOne.getText().toString()));
        assertEquals("金币 0", mine.mBinding.textTwo.getText().toString());
        assertEquals(View.GONE, mine.mBinding.imageOne.getVisibility());
        View[] rows = {mine.mBinding.frameTwo, mine.mBinding.textFour, mine.mBinding.textFive, mine.mBinding.textSix, mine.mBinding.textSeven};
        Class<?>[] screens = {VipActivityV3.class, WalletActivity.class, TeenagerPasswordActivity.class, ServiceActivity.class, SetUpActivity.class};
        // getNextStartedActivity hands back started intents one at a time, so each click is
        // checked before the next. The rows and screens arrays must stay in matching order.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        }
        // The float listener is called directly instead of through a touch, and it opens the
        // welfare screen.
        mine.mBinding.floatButton.clickListener.onFloatClick();
        next(main.get(), WelfareActivity.class);
    }

    @Test
    public void bindMobileWithIssuedCode() {
        // a WeChat account has no mobile yet
        Bean<UserInfo> wx = new LoginRepository().register("wx-bind", null).blockingFirst();
        // A session is set by hand here because the account has no number for signIn to use.
        AdState.userInfo = wx.getData();
        AdState.uid = wx.getData().getId();
        AdState.token = wx.getData().getAccess_token();
        SafeActivity safe = safePage();
        safe.findViewById(R.id.tv_safe_mobile).performClick();
        SafeBindMobileActivity bind = next(safe, SafeBindMobileActivity.class);

        ((EditText) bind.findViewById(R.id.etMobile)).setText("1370000001");
        bind.findViewById(R.id.tvResend).performClick();
        assertTrue(hasText(bind, decoded(R.string.odrerly)));
        ((EditText) bind.findViewById(R.id.etMobile)).setText("13700000010");
        bind.findViewById(R.id.tvResend).performClick();
        String issued = code("13700000010", 3);
        ((EditText) bind.findViewById(R.id.etVerifyCode)).setText(issued.equals("1111") ? "2222" : "1111");
        bind.findViewById(R.id.tvFinish).performClick();
        waitFor(() -> hasText(bind, "wrong verification code"));
        // A rejected code leaves the number unassigned on the server.
        assertNull(server.accounts.account("13700000010"));

        ((EditText) bind.findViewById(R.id.etVerifyCode)).setText(issued);
        bind.findViewById(R.id.tvFinish).performClick();
        waitFor(bind::isFinishing);
        // The server's record for the number now carries the signed-in uid, and the safety page
        // shows the number once it reloads.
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
        // Five characters keep the finish button disabled; six enable it.
        assertFalse(set.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) set.findViewById(R.id.et_password)).setText("abcdef");
        set.findViewById(R.id.tv_finish).performClick();
        waitFor(set::isFinishing);
        // the password now logs in (a new session, whose token the app then sends)
        Bean<UserInfo> byPassword = new LoginRepository().loginByPassword("13700000020", "abcdef").blockingFirst();
        assertEquals(200, byPassword.getCode());
        // Later app requests send AdState.token, so from here on they use the password session.
        AdState.token = byPassword.getData().getAccess_token();
        // The safety page reloads its info. With a password set, the mobile row now asks in a
        // dialog before opening the change screen.
        waitFor(() -> safe.safeInfo.getHasPassword());

        safe.findViewById(R.id.tv_safe_mobile).performClick();
        // getLatestDialog returns the most recently shown dialog, which is the confirmation the
        // row just opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.b_confirm).performClick();
        SafeChangeBindMobileActivity change = next(safe, SafeChangeBindMobileActivity.class);
        ((EditText) change.findViewById(R.id.et_mobile)).setText("13700000021");
        change.findViewById(R.id.tv_resend).performClick();
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(code("13700000021", 3));
        ((EditText) change.findViewById(R.id.et_password)).setText("wron1");
        // The change screen has the same five-character floor on the password as the set-password
        // screen.
        assertFalse(change.findViewById(R.id.tv_finish).isEnabled());
        ((EditText) change.findViewById(R.id.et_password)).setText("wrong1");
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(() -> hasText(change, "wrong password"));
        // A wrong password leaves the old binding and does not assign the new number.
        assertNotNull(server.accounts.account("13700000020"));
        assertNull(server.accounts.account("13700000021"));

        // a number bound to another account is refused and the old one stays bound
        LoginRepository other = new LoginRepository();
        // A separate login makes 13700000022 belong to another account before the change is tried.
        other.sendCode("13700000022", 4).blockingFirst();
        other.login("13700000022", server.accounts.lastCode("13700000022", 4)).blockingFirst();
        ((EditText) change.findViewById(R.id.et_mobile)).setText("13700000022");
        change.findViewById(R.id.tv_resend).performClick();
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(code("13700000022", 3));
        ((EditText) change.findViewById(R.id.et_password)).setText("abcdef");
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(() -> hasText(change, "mobile already bound to another account"));
        assertEquals(AdState.uid, server.accounts.account("13700000020").get("id"));

        ((EditText) change.findViewById(R.id.et_mobile)).setText("13700000021");
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(code("13700000021", 3));
        change.findViewById(R.id.tv_finish).performClick();
        waitFor(change::isFinishing);
        // After the change, the old number has no account and the new one holds the same uid.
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
        // The latest dialog is still the one from before the click, which shows that no
        // confirmation opened.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(decoded(R.string.lineStr), Screens.toastText());

        ((EditText) cancel.findViewById(R.id.etContent)).setText("not needed any more");
        cancel.findViewById(R.id.cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Dismissing the confirmation leaves the account in place. Only the confirm button,
        // reached by tapping again, deletes it.
        ask.findViewById(R.id.b_cancel).performClick();
        assertNotNull(server.accounts.account("13700000030"));
        cancel.findViewById(R.id.cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        waitFor(cancel::isFinishing);
        assertNull(server.accounts.account("13700000030"));
        // the session ends as on logout
        assertNull(AdState.userInfo);
        assertEquals("", AdState.token);
        // Besides the static session, the stored copy of the user in shared preferences is
        // removed.
        assertNull(cancel.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userInfo", null));
    }

    /** Taps the PIN and types on the soft keyboard; '<' is its delete key. */
    static void type(VerifyCodeView pin, String keys) {
        // An ACTION_UP touch gives the view focus. onCreateInputConnection then returns the
        // connection a soft keyboard would use. Characters go through commitText, while delete has
        // to be sent as a down/up key-event pair.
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
    public void teenagerModeOnWithAFourDigitPinTypedTwiceAndOffWithThatPin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = (HomeFragment) main.get().pages.get(0);
        minePage(main.get()).mBinding.textFive.performClick();
        TeenagerPasswordActivity first = next(main.get(), TeenagerPasswordActivity.class);
        VerifyCodeView pin = first.findViewById(R.id.vcvPw);
        // Typing 1 and 2, deleting one, then 3 leaves "13", too short to enable setting.
        type(pin, "12<3");
        assertEquals("13", pin.getText());
        assertFalse(first.findViewById(R.id.tvSet).isEnabled());
        // Only one more digit fits the four-digit PIN: "456" turns "13" into "1345", and the 6 is
        // dropped.
        type(pin, "456");
        assertEquals("1345", pin.getText());
        assertTrue(first.findViewById(R.id.tvSet).isEnabled());
        // Three deletes bring "1345" back to "1", which disables the button again.
        type(pin, "<<<");
        assertFalse(first.findViewById(R.id.tvSet).isEnabled());
        // This makes "1234", the PIN that has to be repeated.
        type(pin, "234");
        first.findViewById(R.id.tvSet).performClick();
        TeenagerPasswordReconfirmActivity again = next(first, TeenagerPasswordReconfirmActivity.class);
        VerifyCodeView repeat = again.findViewById(R.id.vcvPw);
        type(repeat, "1235");
        again.findViewById(R.id.tvSet).performClick();
        // A mismatched repeat shows the decoded error and does not switch the mode on.
        assertTrue(hasText(again, decoded(R.string.incorrect_password)));
        assertFalse(again.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false));

        // This deletes the 5 and types 4, giving "1234", which matches the first entry.
        type(repeat, "<4");
        again.findViewById(R.id.tvSet).performClick();
        assertTrue(again.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false));
        assertEquals("1234", again.getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE).getString("teenagerPassword", ""));
        assertTrue(again.isFinishing());
        // A successful confirmation closes both PIN screens and stores the status and PIN in their
        // own preference files.
        assertTrue(first.isFinishing());
        assertEquals(View.VISIBLE, home.getBinding(home).llTeenager.getVisibility());

        // the home page's notice asks for the PIN, which turns the mode off
        home.getBinding(home).llTeenager.performClick();
        TeenagerPasswordActivity off = next(main.get(), TeenagerPasswordActivity.class);
        VerifyCodeView offPin = off.findViewById(R.id.vcvPw);
        type(offPin, "4321");
        off.findViewById(R.id.tvSet).performClick();
        assertTrue(hasText(off, decoded(R.string.incorrect_password)));
        assertEquals(View.VISIBLE, home.getBinding(home).llTeenager.getVisibility());
        // Four deletes clear "4321", then the stored PIN is typed.
        type(offPin, "<<<<1234");
        off.findViewById(R.id.tvSet).performClick();
        assertTrue(off.isFinishing());
        assertEquals(View.GONE, home.getBinding(home).llTeenager.getVisibility());
        assertFalse(off.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", true));
    }

    @Test
    public void logoutClearsStoredUser() {
        signIn("13700000040");
        String token = AdState.token;
        SetUpActivity setUp = settings();
        // A placeholder stored user is written so the test can see that logout removes it.
        setUp.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userInfo", "{}").commit();
        setUp.binding.logoutText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        waitFor(setUp::isFinishing);
        assertNull(AdState.userInfo);
        assertEquals("", AdState.token);
        assertNull(setUp.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("userInfo", null));
        // The pre-logout token is put back to show the server no longer accepts it: fetching the
        // current user returns code 402.
        AdState.token = token;
        assertEquals(402, new LoginRepository().fetchCurrentUser().blockingFirst().getCode());
    }

    @Test
    public void clearHistoryAndAutoBuy() {
        signIn("13700000050");
        // The history row belongs to the signed-in uid, so the settings screen counts it.
        DtoComicHistory row = new DtoComicHistory();
        row.setId("c1");
        row.setUid(AdState.uid);
        row.setUpdateTime(1L);
        DaoSessionHolder.session.getDtoComicHistoryDao().insertOrReplace(row);
        SetUpActivity setUp = settings();
        assertEquals("1", setUp.binding.historyText.getText().toString());
        setUp.binding.clearRow.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        // Confirming the clear empties the history table, and the screen's count follows.
        assertEquals(0, DaoSessionHolder.session.getDtoComicHistoryDao().count());
        assertEquals("0", setUp.binding.historyText.getText().toString());

        // The settings record is loaded asynchronously. Toggling auto-buy is checked by waiting
        // until the reloaded setting reports "1".
        waitFor(() -> setUp.setting != null);
        setUp.binding.autoBuy.setChecked(true);
        waitFor(() -> "1".equals(setUp.setting.getAutoBuy()));
    }

    @Test
    public void servicePageOpensItsTwoEntries() {
        // No sign-in is needed to reach the service page's two entries.
        SetUpActivity setUp = settings();
        setUp.binding.serviceRow.performClick();
        ServiceActivity service = next(setUp, ServiceActivity.class);
        service.findViewById(R.id.view_reimburse).performClick();
        next(service, ReimburseActivity.class);
        service.findViewById(R.id.view_service_chat).performClick();
        next(service, ServiceChatActivity.class);
    }


    @Test
    public void profileSexAndAvatarUpload() throws Exception {
        signIn("13700000060");
        // appKey is pointed at the local server's port.
        AdState.appKey = "http://127.0.0.1:" + server.port();
        com.ixnovel.comic.app.App.sdkHelper = null;
        SetUpActivity setUp = settings();
        setUp.binding.profileRow.performClick();
        com.ixnovel.comic.mvvm.view.activity.SetUpEditActivity edit = next(setUp, com.ixnovel.comic.mvvm.view.activity.SetUpEditActivity.class);

        edit.findViewById(R.id.tv_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        // Choosing the female option shows 女 in the sex field.
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_name)).setText("小青");
        edit.findViewById(R.id.tv_save).performClick();
        // The sex and the name are sent together on save, so the server record is polled until the
        // new name lands.
        waitFor(() -> "小青".equals(server.accounts.account("13700000060").get("username")));
        // the sex went with the name
        assertEquals(2, new LoginRepository().fetchCurrentUser().blockingFirst().getData().getSex());

        // the picker's permissions are the app's to ask for
        String[] declared = edit.getPackageManager().getPackageInfo(edit.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        // The picker's permissions must be declared in the manifest. They are then granted so
        // tapping the avatar goes straight to the picker.
        assertTrue(java.util.Arrays.asList(declared).containsAll(java.util.Arrays.asList(app.util2.Permissions.CAMERA_AND_STORAGE_PERMISSIONS)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.util2.Permissions.CAMERA_AND_STORAGE_PERMISSIONS);
        edit.findViewById(R.id.iv_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        // Choosing to select from the gallery starts an ACTION_PICK intent, and its result is
        // delivered by hand below.
        android.content.Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        java.io.File image = java.io.File.createTempFile("photo", ".png");
        // A 2000×1500 PNG gives the upload path a large image to compress.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(2000, 1500, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(image)));
        // The avatar field becomes an object key under "avatar/" once the upload has finished. The
        // name saved earlier is kept in the session.
        waitFor(() -> String.valueOf(server.accounts.account("13700000060").get("avatar")).startsWith("avatar/"));
        assertEquals("小青", AdState.userInfo.getUsername());
        // the compressed JPEG is what object storage holds
        byte[] stored = server.sdk.object("/" + System.getProperty("app.ossBucket", "comic") + "/" + server.accounts.account("13700000060").get("avatar"));
        // The object is looked up in the bucket named by app.ossBucket, defaulting to "comic". Its
        // first bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the PNG was re-encoded
        // before upload.
        assertTrue(stored.length > 2 && (stored[0] & 0xff) == 0xFF && (stored[1] & 0xff) == 0xD8);
    }
}
