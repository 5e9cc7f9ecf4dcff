/*
 * Drives AdNavigator and the web page's JsBridge from a bare WebViewActivity and checks which
 * screen each request starts and with which extras. Banners and ads are parsed from lenient JSON
 * through Gson and handed to the navigator's static methods. Every start is then read back from
 * the shadow of top through next(). AdState.userInfo decides guest or signed-in for the ad gate in
 * these tests, so each test sets it itself and the teardown clears it again.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixnovel.comic.mvvm.model.bean.AD;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.ServiceChatActivity;
import com.ixnovel.comic.mvvm.view.activity.VipActivityV3;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.bridge.AdNavigator;
import app.activity.bridge.JsBridge;
import app.ad.AdState;
import app.util2.ActivityStack;

/** Navigation from banners, ads and the web page: dumpType 1-5, the ad's login-type gate, the JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class AdNavigatorTest {
    /**
     * The activity whose started intents the assertions read. It is a WebViewActivity so that the
     * bridge test can reach its web view.
     */
    private Activity top;

    @Before
    public void setUp() {
        // Cleared before top is built, so that no activity from an earlier test still sits on the
        // static stack beside it.
        ActivityStack.activities.clear();
        // Static state outlives each test, so every run starts as a guest.
        AdState.userInfo = null;
        top = Robolectric.buildActivity(WebViewActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Reset again so that a test which signed in leaves no user behind for the next test
        // class.
        AdState.userInfo = null;
    }

    /**
     * Robolectric consumes one started intent per call and returns null when none is pending, so
     * each call sees only what the last navigation started.
     */
    private Intent next() {
        return shadowOf(top).getNextStartedActivity();
    }

    /**
     * Gson's fromJson on a string parses leniently, which is why the unquoted keys and
     * single-quoted values in these literals are accepted.
     */
    private static BannerInfo banner(String json) {
        return new Gson().fromJson(json, BannerInfo.class);
    }

    private static AD ad(String json) {
        return new Gson().fromJson(json, AD.class);
    }

    @Test
    public void eachBannerDumpTypeOpensItsScreen() {
        // dumpType 1 opens details with bookId as "id". Type 2 opens the reader with bookId as
        // "comicId" plus "chapterId". Type 3 opens WebViewActivity with title and h5Url passed as
        // "title" and "url".
        AdNavigator.navigateToBanner(banner("{dumpType:1,bookId:'1'}"));
        Intent details = next();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));

        AdNavigator.navigateToBanner(banner("{dumpType:2,bookId:'2',chapterId:'201'}"));
        Intent reader = next();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("comicId"));
        assertEquals("201", reader.getStringExtra("chapterId"));

        AdNavigator.navigateToBanner(banner("{dumpType:3,title:'Help centre',h5Url:'http://127.0.0.1:1/help.html'}"));
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("Help centre", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:1/help.html", web.getStringExtra("url"));

        // Types 4 and 5 need no other fields and open the wallet and the VIP page.
        AdNavigator.navigateToBanner(banner("{dumpType:4}"));
        assertEquals(WalletActivity.class.getName(), next().getComponent().getClassName());
        AdNavigator.navigateToBanner(banner("{dumpType:5}"));
        assertEquals(VipActivityV3.class.getName(), next().getComponent().getClassName());
        // An unmapped dumpType such as 9 starts nothing, so next() returns null.
        AdNavigator.navigateToBanner(banner("{dumpType:9}"));
        assertEquals(null, next());
    }

    @Test
    public void guestMeetsTheLoginGateOnAMembersOnlyAd() {
        // With no user, an ad with loginType 1 goes to the SMS login page instead of the chapter
        // it names.
        AdNavigator.navigateToAdFrom(ad("{loginType:1,dumpType:2,bookId:'1',chapterId:'101'}"), "home");
        assertEquals(LoginSmsActivity.class.getName(), next().getComponent().getClassName());

        // loginType 3 lets the guest through to the wallet. The caller's source string arrives as
        // "form", and "comicId" is empty.
        AdNavigator.navigateToAdFrom(ad("{loginType:3,dumpType:4}"), "home");
        Intent wallet = next();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("home", wallet.getStringExtra("form"));
        assertEquals("", wallet.getStringExtra("comicId"));
    }

    @Test
    public void signedInUserPassesMembersAdsButNotGuestOnesAds() {
        // Any non-null UserInfo, even one parsed from an empty object, counts as signed in here.
        AdState.userInfo = new Gson().fromJson("{}", UserInfo.class);
        AdNavigator.navigateToAdFrom(ad("{loginType:1,dumpType:5}"), "ad");
        assertEquals(VipActivityV3.class.getName(), next().getComponent().getClassName());

        // loginType 2 sends even a signed-in user to the login page.
        AdNavigator.navigateToAdFrom(ad("{loginType:2,dumpType:5}"), "ad");
        assertEquals(LoginSmsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void webPageScriptReachesTheAppThroughTheBridge() {
        // The page's script object is the JsBridge that the activity registered on its web view
        // under the name android. The test calls its methods directly in place of the page's
        // script.
        JsBridge bridge = (JsBridge) shadowOf(((WebViewActivity) top).binding.webView).getJavascriptInterface("android");

        // The bridge numbers screens differently from banners: 1 is details, 2 the reader, 3 the
        // wallet and 4 VIP. Its second argument becomes the comic id and its third the chapter id.
        bridge.skipActivity(1, "3", "");
        assertEquals("3", next().getStringExtra("id"));
        bridge.skipActivity(2, "1", "102");
        Intent reader = next();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("102", reader.getStringExtra("chapterId"));
        bridge.skipActivity(3, "", "");
        assertEquals(WalletActivity.class.getName(), next().getComponent().getClassName());
        bridge.skipActivity(4, "", "");
        assertEquals(VipActivityV3.class.getName(), next().getComponent().getClassName());
        bridge.skipCustomerService();
        assertEquals(ServiceChatActivity.class.getName(), next().getComponent().getClassName());

        // finish() on the bridge closes the activity that hosts the web view.
        bridge.finish();
        assertTrue(top.isFinishing());
    }
}
