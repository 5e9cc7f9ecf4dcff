/*
 * These Robolectric tests drive payments end to end against the local server. signIn creates an
 * account through the SMS login API and stores it in AdState the way a login does. openFromAd
 * opens the wallet or VIP screen the way a main-screen ad does. The other helpers pick plans,
 * confirm the checkout dialog and replay the cashier's return into PayResultActivity. Assertions
 * read the orders the server's payments record, the banner text in the screen's view tree and the
 * latest dialog. Every screen opened goes into the static opened list, and closeScreens tears
 * these down after each test.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayResultActivity;
import com.alipay.sdk.app.PayTask;
import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.AD;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;
import com.melvitix.tools.bean.Bean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.activity.ads.RemoveAdClickListener;
import app.activity.bridge.AdNavigator;
import app.activity.bridge.AdSlotIds;
import app.activity.bridge.LoginAuthLauncher;
import app.activity.bridge.PaymentHelper;
import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.checkout.dialog.PayCheckout;
import app.share.sdk.SdkManager;
import app.service.api.LoginRepository;
import app.service.api.PayRepository;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

import stubs.server.ChapterEncoder;
import stubs.server.StubServer;

/** The Alipay result page and PaymentHelper, the VIP purchase and the wallet top-up, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends ServerTestBase {
    /**
     * Shared across tests so that each signIn uses a new number. The fourth call, for example,
     * formats 4 as 0004 and yields 13900000004.
     */
    static int mobiles;
    /**
     * Static so the static helpers can register each controller they create, including the result
     * pages created by returnFromCashier.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Empties the app's activity stack so screens from an earlier test are not counted as
        // open.
        ActivityStack.activities.clear();
        AdState.userInfo = null;
        AdState.token = "";
        AdState.uid = "";
        // The checkout's 5 s confirm window, the login switch and the WeChat pay manager are process-wide.
        AdSlotIds.adSlotId = 0;
        LoginAuthLauncher.authEnabled = false;
        SdkManager.instance = null;
        // The fingerprint client keeps the gateway of the stand-in it was first made for.
        app.device.fp.DeviceFpClient.instance = null;
        app.device.fp.report.DeviceFpReporter.instance = null;
    }

    /** Screens left open would still take the pay events of the next test. */
    @After
    public void closeScreens() {
        // Driven through pause, stop and destroy in lifecycle order, which also covers result
        // pages that were only created.
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        // Cleared so the next test does not try to destroy these controllers a second time.
        opened.clear();
    }

    // ---- how the app gets here -----------------------------------------------------------

    /** A new account logged in by SMS code on the stand-in, stored as a login stores it. */
    static UserInfo signIn() {
        String mobile = "1390000" + String.format("%04d", ++mobiles);
        LoginRepository accounts = new LoginRepository();
        // blockingFirst makes each call synchronous. login then uses the code the server recorded
        // for this number and code type 4 by sendCode.
        accounts.sendCode(mobile, 4).blockingFirst();
        UserInfo user = accounts.login(mobile, server.accounts.lastCode(mobile, 4)).blockingFirst().getData();
        // Both the static fields and the LiveData are set, so code that reads either one sees the
        // signed-in user.
        AdState.userInfo = user;
        AdState.token = user.getAccess_token();
        AdState.uid = user.getId();
        Bean<UserInfo> bean = new Bean<>();
        bean.setData(user);
        AdState.userInfoLiveData.setValue(bean);
        return user;
    }

    /** The screen an ad of this dumpType opens from the main screen (AdNavigator). */
    static <T extends Activity> T openFromAd(int dumpType, Class<T> screen) {
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        // dumpType selects the destination, as these tests use it: 4 opens the wallet and 5 opens
        // VIP. loginType is sent as 3.
        AdNavigator.navigateToAd(JsonUtils.fromJson("{dumpType:" + dumpType + ",loginType:3}", AD.class));
        // The intent is taken from the main screen's shadow and then built into a real activity,
        // so its extras reach the new screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(Robolectric.buildActivity(screen, next));
    }

    static <T extends Activity> T open(ActivityController<T> screen) {
        opened.add(screen);
        // setup runs create, start, post-create, resume and visible, so the returned screen is
        // laid out and has started loading.
        return screen.setup().get();
    }

    static boolean successShowing() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // The success dialog is recognised by its OK button, because any dialog can be the latest
        // one.
        return latest != null && latest.isShowing() && latest.findViewById(R.id.tv_success_ok) != null;
    }

    /** The banners slide out after 3 s. */
    static void bannersGone() {
        // Idles the main looper for 10 s, well past the 3 s slide-out, so the next banner check
        // cannot match an old banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    static RecyclerView list(Activity page, int id) {
        RecyclerView list = page.findViewById(id);
        // Waits for both adapter items and laid-out child views, because callers click rows
        // through getChildAt.
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    /** The cashier comes back to the app's result page; answers the intent it came back with. */
    static Intent cashierIntent() {
        // A one-element array lets the lambda keep the match. Other started activities are taken
        // off the queue and ignored while waiting.
        Intent[] back = new Intent[1];
        Screens.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && PayResultActivity.class.getName().equals(next.getComponent().getClassName())) {
                back[0] = next;
            }
            return back[0] != null;
        });
        // back[0] is still null when the wait ended without the result page starting.
        assertNotNull("the cashier never came back", back[0]);
        return back[0];
    }

    static void returnFromCashier(Intent back) {
        // Only created, not resumed. Tests then read the outcome from banners, dialogs and the
        // server's orders.
        opened.add(Robolectric.buildActivity(PayResultActivity.class, back).create());
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A depth-first walk that collects every non-empty TextView text. A banner then matches by
        // exact text anywhere under the decor view.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The banner ToastUtils slides into the top screen. */
    static boolean showsBanner(Activity page, int message) {
        // The expected text is the resource passed through StringDecoder.unscrambleWithSalt, not
        // the raw resource.
        String text = StringDecoder.unscrambleWithSalt(page.getString(message), "");
        Screens.waitUntil(() -> texts(page.getWindow().getDecorView()).contains(text));
        // Returns the state after the wait, so the caller's assertion decides whether the banner
        // appeared.
        return texts(page.getWindow().getDecorView()).contains(text);
    }

    static Map<String, Object> lastOrder() {
        List<Map<String, Object>> orders = server.payments.orders();
        // Returns null when the server has recorded no orders. Otherwise it returns the newest
        // order, which is the last one.
        return orders.isEmpty() ? null : orders.get(orders.size() - 1);
    }

    static void confirm(Dialog checkout) {
        checkout.findViewById(R.id.tv_pay_confirm).performClick();
    }

    // ---- wallet top-up ---------------------------------------------------------------------

    @Test
    public void walletTopUpThroughAlipayEndsUnpaid() {
        signIn();
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        RecyclerView plans = list(wallet, R.id.rv_wallet);
        // There are three recharge plans. Only the first shows the first-recharge bonus, which is
        // 60 on a 600-coin plan priced at 6.
        assertEquals(3, plans.getAdapter().getItemCount());
        View first = plans.getChildAt(0);
        assertEquals("x600", ((TextView) first.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("6", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        TextView firstRecharge = first.findViewById(R.id.tv_first);
        assertEquals(View.VISIBLE, firstRecharge.getVisibility());
        assertEquals("60", firstRecharge.getText().toString());
        assertEquals(View.GONE, plans.getChildAt(1).findViewById(R.id.tv_first).getVisibility());

        first.performClick();
        Dialog checkout = ShadowDialog.getLatestDialog();
        assertTrue(checkout.isShowing());
        String coin = StringDecoder.unscrambleWithSalt(wallet.getString(R.string.coin), "");
        // The title joins the plan's coins, the decoded coin word and the bonus, giving "600" +
        // coin + "+60". The price shows two decimals: 6.00.
        assertEquals("600" + coin + "+60", ((TextView) checkout.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("6.00", ((TextView) checkout.findViewById(R.id.tv_price)).getText().toString());
        RecyclerView cashier = checkout.findViewById(R.id.rv_pay);
        // Pay methods load asynchronously. The first row starts checked, the second is the mini
        // program, and only the third shows the reduce badge.
        Screens.waitUntil(() -> cashier.getChildCount() == 3);
        assertEquals(3, cashier.getChildCount());
        assertEquals("WeChat\nmini program", ((TextView) cashier.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, cashier.getChildAt(0).findViewById(R.id.reduce).getVisibility());
        assertEquals(View.VISIBLE, cashier.getChildAt(2).findViewById(R.id.reduce).getVisibility());
        assertEquals(View.VISIBLE, cashier.getChildAt(0).findViewById(R.id.iv_pay_checked_wx).getVisibility());

        confirm(checkout);
        Intent back = cashierIntent();
        Map<String, Object> order = lastOrder();
        // The preselected method creates an order with pay_type 3 for plan g1.
        assertEquals(3, order.get("pay_type"));
        assertEquals("g1", order.get("commodity_id"));
        // No answer was queued through PayTask.answerNext, so the return counts as cancelled. The
        // cancel banner shows, the order stays unpaid and no success dialog opens.
        returnFromCashier(back);
        assertTrue(showsBanner(wallet, R.string.pay_cancel));
        assertEquals(false, lastOrder().get("paid"));
        assertFalse(successShowing());
        // Paying reported the device to the fingerprint service, whose device id is kept.
        assertTrue(PayResultActivity.PayUtils.getLocalPreference(PayTask.DEVICE_PREFS, PayTask.DEVICE_KEY, true).startsWith("ap"));
    }

    @Test
    public void walletPlanAsGuestOpensLogin() {
        // There is no signIn here, so tapping a plan sends the guest to the SMS login screen
        // instead of opening checkout.
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        list(wallet, R.id.rv_wallet).getChildAt(0).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checkoutPicksAnotherPayMethodAndRefusesASecondConfirmWithinFiveSeconds() {
        signIn();
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        // The third plan, which the server records as commodity g3.
        list(wallet, R.id.rv_wallet).getChildAt(2).performClick();
        Dialog checkout = ShadowDialog.getLatestDialog();
        RecyclerView cashier = checkout.findViewById(R.id.rv_pay);
        Screens.waitUntil(() -> cashier.getChildCount() == 3);
        // Selecting the third method moves the check mark off the first row. settle lets the list
        // rebind before visibility is checked.
        cashier.getChildAt(2).performClick();
        Screens.settle();
        assertEquals(View.INVISIBLE, cashier.getChildAt(0).findViewById(R.id.iv_pay_checked_wx).getVisibility());
        assertEquals(View.VISIBLE, cashier.getChildAt(2).findViewById(R.id.iv_pay_checked_wx).getVisibility());

        confirm(checkout);
        // Pay type 7: the order's H5 pay page opens in the web view.
        Screens.waitUntil(() -> lastOrder() != null && "g3".equals(lastOrder().get("commodity_id")));
        Intent[] page = new Intent[1];
        // The assignment inside the lambda keeps the first started activity. It must be the web
        // view showing the order's H5 pay URL.
        Screens.waitUntil(() -> (page[0] = shadowOf(wallet).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(server.baseUrl() + "pay/h5?order_no=" + lastOrder().get("order_no"), page[0].getStringExtra("url"));

        // The order count is taken before the second tap. An equal count after settling shows that
        // the tap inside the confirm window created no order.
        int orders = server.payments.orders().size();
        // Tapped right after the first confirm, inside the five-second window, so the checkout
        // answers with the too-fast toast.
        checkout.findViewById(R.id.tv_pay_confirm).performClick();
        String warning = StringDecoder.unscrambleWithSalt(wallet.getString(R.string.pay_click_too_fast), "");
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(warning));
        Screens.settle();
        assertEquals(orders, server.payments.orders().size());
    }

    @Test
    public void walletNoticeLinksThePayAgreementAndCloses() {
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        wallet.findViewById(R.id.tv_wallet_notice).performClick();
        // The notice opens the dialog held by wallet.dialogBuilder, and its close button hides it
        // again.
        assertTrue(wallet.dialogBuilder.isShowing());
        wallet.dialogBuilder.dialog.findViewById(R.id.tv_notice_close).performClick();
        assertFalse(wallet.dialogBuilder.isShowing());

        // Reopened directly so the link inside the notice text can be tested.
        wallet.showNotice();
        TextView content = wallet.dialogBuilder.dialog.findViewById(R.id.tv_notice_content);
        android.text.Spanned text = (android.text.Spanned) content.getText();
        // The first clickable span opens the web view. Its title is the decoded agreement string,
        // which also ends the notice text, and following the link closes the dialog.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(content);
        Intent agreement = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        String title = agreement.getStringExtra("title");
        assertEquals(StringDecoder.unscrambleWithSalt(wallet.getString(R.string.pay_for_agreement), ""), title);
        assertTrue(text.toString().endsWith(title));
        assertFalse(wallet.dialogBuilder.isShowing());
    }

    // ---- VIP purchase ----------------------------------------------------------------------

    static Dialog chooseVipPlan(VipActivityV3 vip, int position) {
        RecyclerView plans = list(vip, R.id.rv_vip);
        // There are two VIP plans. The tap goes to the row's svip_item view, and the adapter then
        // flags that position as selected.
        assertEquals(2, plans.getAdapter().getItemCount());
        plans.getChildAt(position).findViewById(R.id.svip_item).performClick();
        assertTrue(vip.adapter.selectedFlags.get(position));
        Dialog checkout = ShadowDialog.getLatestDialog();
        assertTrue(checkout.isShowing());
        RecyclerView cashier = checkout.findViewById(R.id.rv_pay);
        // Returns once the three pay methods are laid out, so confirm can be pressed.
        Screens.waitUntil(() -> cashier.getChildCount() == 3);
        return checkout;
    }

    @Test
    public void vipPlanPaidThroughAlipayStandInEndsUnpaidWithItsMessageAndNoVip() {
        signIn();
        VipActivityV3 vip = openFromAd(5, VipActivityV3.class);
        Dialog checkout = chooseVipPlan(vip, 0);
        // The first plan's checkout is titled with that plan's name.
        assertEquals("Week VIP", ((TextView) checkout.findViewById(R.id.tv_title)).getText().toString());
        confirm(checkout);
        returnFromCashier(cashierIntent());
        assertTrue(showsBanner(vip, R.string.pay_cancel));
        assertEquals(false, lastOrder().get("paid"));
        assertEquals("v1", lastOrder().get("commodity_id"));
        assertFalse(successShowing());
        // getIsvip stays at 1, the value the new account had. Only a paid order, as in the test
        // below, changes it to 2.
        assertEquals(Integer.valueOf(1), AdState.userInfo.getIsvip());
    }

    @Test
    public void anUnreachableFingerprintGatewayKeepsNoDeviceId() throws Exception {
        signIn();
        VipActivityV3 vip = openFromAd(5, VipActivityV3.class);
        Dialog checkout = chooseVipPlan(vip, 0);
        // The report goes to the server setting's "rpc": here a server that has stopped.
        StubServer gone = StubServer.start(0);
        gone.stop();
        // While the confirm and the return run, app.baseUrl names a stopped server. It is restored
        // in finally so later steps and tests reach the shared server again.
        System.setProperty("app.baseUrl", gone.baseUrl());
        try {
            confirm(checkout);
            returnFromCashier(cashierIntent());
        } finally {
            System.setProperty("app.baseUrl", server.baseUrl());
        }
        // When the report fails, no device id is stored, unlike the top-up test where the stored
        // id starts with "ap".
        assertNull(PayResultActivity.PayUtils.getLocalPreference(PayTask.DEVICE_PREFS, PayTask.DEVICE_KEY, true));
    }

    @Test
    public void vipPlanPaidShowsTheSuccessDialogAndItsDismissalRefreshesTheUser() {
        UserInfo before = signIn();
        VipActivityV3 vip = openFromAd(5, VipActivityV3.class);
        // Queues 9000 as the cashier's next answer, which the tests treat as the success code.
        PayTask.answerNext("9000");
        // Pays for the second plan.
        confirm(chooseVipPlan(vip, 1));
        returnFromCashier(cashierIntent());
        Screens.waitUntil(PayTest::successShowing);
        Dialog success = ShadowDialog.getLatestDialog();
        String text = StringDecoder.unscrambleWithSalt(vip.getString(R.string.vip_success), "");
        assertEquals(text, ((TextView) success.findViewById(R.id.tv_title)).getText().toString());

        // The payment provider tells the server the order was paid.
        server.payments.notifyPaid((String) lastOrder().get("order_no"));
        // Dismissing the success dialog replaces AdState.userInfo with a new object. The wait
        // compares by reference, then checks the VIP value 2 and the unchanged id.
        success.findViewById(R.id.tv_success_ok).performClick();
        Screens.waitUntil(() -> AdState.userInfo != before);
        assertEquals(Integer.valueOf(2), AdState.userInfo.getIsvip());
        assertEquals(before.getId(), AdState.userInfo.getId());
    }

    @Test
    public void theReadersRemoveAdButtonAndVipEntryOpenTheVipPageForTheComic() {
        // Enables ads in the config and initialises the SDKs, so the reader builds its ad rows.
        AdState.config = JsonUtils.fromJson("{adStatus:1,adDisplay:{ad945684964:1}}", Config.class);
        App.initSdks(RuntimeEnvironment.getApplication());
        Intent read = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class)
                .putExtra("comicId", "1").putExtra("chapterId", "101");
        ComicReadActivityV2 reader = open(Robolectric.buildActivity(ComicReadActivityV2.class, read));
        Screens.waitUntil(() -> reader.imageAdapter.getItemCount() > 0);

        // The remove-ad listener opens the VIP page with form "removeAd" and the reader's comic
        // id.
        new RemoveAdClickListener(reader).onClick(reader.binding.recyclerView);
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(VipActivityV3.class.getName(), next.getComponent().getClassName());
        VipActivityV3 vip = open(Robolectric.buildActivity(VipActivityV3.class, next));
        assertEquals("removeAd", vip.form);
        assertEquals("1", vip.comicId);
        assertEquals(2, list(vip, R.id.rv_vip).getAdapter().getItemCount());

        // The VIP image in the chapter's closing ad row.
        RecyclerView pages = reader.binding.recyclerView;
        // Scrolling to the last item lays out the chapter's closing ad row. The wait then looks
        // for a shown iv_ad_vip among the attached rows.
        pages.scrollToPosition(reader.imageAdapter.getItemCount() - 1);
        View[] entry = new View[1];
        Screens.waitUntil(() -> {
            for (int i = 0; i < pages.getChildCount(); i++) {
                View image = pages.getChildAt(i).findViewById(R.id.iv_ad_vip);
                if (image != null && image.isShown()) {
                    entry[0] = image;
                }
            }
            return entry[0] != null;
        });
        entry[0].performClick();
        assertEquals(VipActivityV3.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- PaymentHelper and the result page --------------------------------------------------

    static PaymentHelper paymentHelper(Activity page) {
        // The cast means page must be a WalletActivity. The helper is reached through the checkout
        // dialog's PayCheckout callback.
        return ((PayCheckout) ((WalletActivity) page).checkoutDialog.callback).paymentHelper;
    }

    static String order(int payType, String plan) {
        // Creates an order on the server directly and returns its data string. The pay methods
        // below take that string as input.
        return new PayRepository().createOrder(payType, "", 1, plan).blockingFirst().getData();
    }

    @Test
    public void alipayFailureCodesShowTheFailureMessageAndNineThousandTheSuccessEvent() {
        signIn();
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        // Each of these codes must give the failure banner and no success dialog. bannersGone
        // between codes makes sure the next check sees a fresh banner.
        for (String code : new String[]{"4000", "5000", "6002", "6004", "8000"}) {
            PayTask.answerNext(code);
            paymentHelper(wallet).payWithAlipay(order(3, "g2"));
            returnFromCashier(cashierIntent());
            assertTrue(code, showsBanner(wallet, R.string.pay_failed));
            assertFalse(successShowing());
            bannersGone();
        }
        PayTask.answerNext("9000");
        paymentHelper(wallet).payWithAlipay(order(3, "g2"));
        returnFromCashier(cashierIntent());
        Screens.waitUntil(PayTest::successShowing);
        String text = StringDecoder.unscrambleWithSalt(wallet.getString(R.string.topup_success), "");
        assertEquals(text, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void resultPageWithAnotherOrdersHashCountsAsNotPaid() {
        signIn();
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        PayTask.answerNext("9000");
        paymentHelper(wallet).payWithAlipay(order(3, "g1"));
        Intent back = cashierIntent();
        // The cashier's intent carries the answer as resultStatus={9000} plus an order hash.
        // Adding one to the hash ties the result to another order, so it counts as not paid.
        assertTrue(back.getStringExtra("phonecashier.pay.result").startsWith("resultStatus={9000}"));
        back.putExtra("phonecashier.pay.resultOrderHash", back.getIntExtra("phonecashier.pay.resultOrderHash", 0) + 1);
        returnFromCashier(back);
        assertTrue(showsBanner(wallet, R.string.pay_cancel));
        assertFalse(successShowing());
    }

    @Test
    public void miniProgramLaunchNeedsUserAndPathAndItsResultNeverSaysPaidByItself() {
        signIn();
        WalletActivity wallet = openFromAd(4, WalletActivity.class);
        // The encoded data has an appid and a path but no user, so the helper shows the error
        // toast and starts nothing.
        paymentHelper(wallet).launchWeChatMiniProgram(ChapterEncoder.encode("{\"appid\":\"wx1\",\"minipath\":\"pages/pay\"}"));
        assertEquals("appid或跳转路径未配置请联系客户经理", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());

        // No WeChat here: the real SDK sends nothing, and only WeChat's answer would reach the callback.
        paymentHelper(wallet).launchWeChatMiniProgram(order(2, "g1"));
        Intent weChat = shadowOf(wallet).getNextStartedActivity();
        // The started intent names WeChat's launcher, yet neither a success dialog nor a paid
        // order follows.
        assertEquals("com.tencent.mm.ui.LauncherUI", weChat.getComponent().getClassName());
        Screens.settle();
        assertFalse(successShowing());
        assertEquals(false, lastOrder().get("paid"));

        // The SDK callback is invoked by hand. 1000 gives the cancel banner, and 2001 gives the
        // failure banner with the code appended.
        SdkManager.instance.callback.onResult("1000", null);
        assertTrue(showsBanner(wallet, R.string.pay_cancel));
        SdkManager.instance.callback.onResult("2001", null);
        String failed = StringDecoder.unscrambleWithSalt(wallet.getString(R.string.pay_failed), "");
        Screens.waitUntil(() -> texts(wallet.getWindow().getDecorView()).contains(failed + "2001"));
        assertTrue(texts(wallet.getWindow().getDecorView()).contains(failed + "2001"));
    }
}
