/*
 * Exercises the main screen's home page. That page is a HomeFragment held in MainActivity's pages,
 * with a hot tab and a recommend tab that each load banners and sections from the server
 * ServerTestBase provides. openMain builds the activity and waits until both tabs have data. The
 * tests then select tabs and tap banners, section headers and quick entries, reading the next
 * started activity from the shadow. Ad state lives in static AdState fields, so setUp resets them
 * and installs a config with adStatus 1 and floatingAd 1 before every test. Banner auto-play is
 * checked by advancing the main looper's clock.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.reflect.TypeToken;
import com.ixnovel.comic.mvvm.model.bean.BannerInfo;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.view.activity.BookActivity;
import com.ixnovel.comic.mvvm.view.activity.CategoryActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.FreeActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;
import com.ixnovel.comic.mvvm.view.activity.WelfareActivity;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ad.AdState;
import app.base.ui.BaseBinder;
import app.home.HomeFragment;
import app.home.HomeHotFragment;
import app.home.RecommendFragment;
import app.home.recommend.RankingItem;
import app.home.recommend.RecommendBannerHolder;
import app.home.recommend.RecommendBannerItem;
import app.home.recommend.RecommendBottomItem;
import app.home.recommend.RecommendCardHolder;
import app.home.recommend.RecommendItemThreeCol;
import app.home.recommend.RecommendItemTwoCol;
import app.home.recommend.RecommendListItem;
import app.refresh.AnimRefreshView;
import app.ui.binding.SectionBinding;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

/** The main screen's home page against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTestBase {
    @Before
    public void setUp() {
        // These fields are static and shared across tests; clearing them keeps one test's
        // activities, user and ads from leaking into the next.
        ActivityStack.activities.clear();
        // shownAds records which ad keys have already been requested. Emptying it lets each test
        // observe first requests again.
        AdState.shownAds.clear();
        AdState.token = "";
        AdState.uid = "";
        AdState.userInfo = null;
        AdState.currentAd = null;
        AdState.config = JsonUtils.fromJson("{adStatus:1,adDisplay:{floatingAd:1}}", Config.class);
    }

    /** The main screen as SplashRotationActivity opens it, with both tabs loaded. */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = home(main);
        // Eight items in the hot list match the eight row types checked in the hot tab test. The
        // recommend tab counts as ready once both its banner list and its recommend list are
        // non-null.
        Screens.waitUntil(() -> home.getHotFragment().getAdapter() != null && home.getHotFragment().getAdapter().getItemCount() == 8
                && home.getRecommendFragment().getBannerList() != null && home.getRecommendFragment().getRecommendList() != null);
        return main;
    }

    static HomeFragment home(MainActivity main) {
        // The home page is the first entry of MainActivity's pages.
        return (HomeFragment) main.pages.get(0);
    }

    /** Whether the banner's page moves on within one auto-play period. */
    static boolean plays(BannerSubscript banner) {
        int page = banner.getCurrentItem();
        // Advances looper time by 3600 ms. If the current item is unchanged afterwards, the banner
        // counts as not playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        return banner.getCurrentItem() != page;
    }

    static String started(MainActivity main) {
        // getNextStartedActivity consumes the intent, so each call sees only what was started
        // since the previous call. null means nothing was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchAndOnlyTheVisibleTabsBannerPlays() {
        MainActivity main = openMain();
        HomeFragment home = home(main);
        BannerSubscript hot = home.getHotFragment().mBinding.b;
        BannerSubscript recommend = home.getRecommendFragment().mBinding.b;

        // Selecting tab 1 must move the view pager to it. idle lets the selection callbacks run
        // before the checks.
        home.getBinding(home).tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getBinding(home).vp.getCurrentItem());
        assertTrue(plays(recommend));
        assertTrue(!plays(hot));
        // One interstitial request per tab and process.
        assertEquals(Boolean.TRUE, AdState.shownAds.get("interstitialAdByTanmei"));

        // Switching back must restart the hot banner, stop the recommend one, and record the hot
        // tab's interstitial request.
        home.getBinding(home).tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(plays(hot));
        assertTrue(!plays(recommend));
        assertEquals(Boolean.TRUE, AdState.shownAds.get("interstitialAdByHot"));
    }

    @Test
    public void aRecreatedMainScreenShowsOnlyItsSelectedPage() {
        // Selects navigation item 1 and then recreates the activity, to check which restored
        // fragments are shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().binding.navigationBar.selectItem(1);
        controller.recreate();
        MainActivity main = controller.get();
        List<Fragment> shown = new ArrayList<>();
        // A fragment counts as shown when it has a view and is not hidden. Fragments restored from
        // saved state are included, so any extra restored page would break the single-element
        // match.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && !fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        assertEquals(Collections.singletonList(main.pages.get(0)), shown);
    }

    @Test
    public void floatingAdButtonShowsTheFirstAdAndOpensIt() {
        MainActivity main = openMain();
        HomeFragment home = home(main);
        // A signed-in user arrives: the ad config is applied and the "ad" slot 1 is asked for.
        Bean<UserInfo> user = JsonUtils.fromJson("{code:200,data:{id:\"u1\",isvip:0}}", new TypeToken<Bean<UserInfo>>() {
        });
        // setValue delivers the user to the LiveData's observers on the main thread. The drag view
        // only gets a click listener once the ad has arrived, which is what waitUntil waits for.
        AdState.userInfoLiveData.setValue(user);
        Screens.waitUntil(() -> home.getBinding(home).dragView.clickListener != null);
        assertEquals(View.VISIBLE, home.getBinding(home).dragView.getVisibility());
        // The ad also pops up once, in AdDialog, whose picture opens it.
        assertEquals("Wallet", AdState.currentAd.getName());
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Tapping the popup's cover must dismiss it and start the ad's target, WalletActivity, for
        // the ad named Wallet.
        popup.findViewById(R.id.iv_cover).performClick();
        assertTrue(!popup.isShowing());
        assertEquals(WalletActivity.class.getName(), started(main));

        // The floating button's listener opens the same ad, so WalletActivity is started a second
        // time.
        home.getBinding(home).dragView.clickListener.onFloatClick();
        assertEquals(WalletActivity.class.getName(), started(main));
    }

    @Test
    public void hotTabShowsTheServersBannersAndOneRowPerSectionStyle() {
        MainActivity main = openMain();
        HomeHotFragment hot = home(main).getHotFragment();
        // Three banners from the server must yield three banner images.
        assertEquals(3, hot.getBannerList().size());
        assertEquals(3, hot.mBinding.b.images.size());
        // The expected row classes, in list order, one per section style and ending with the
        // bottom item. The recycler must also have laid out one child per row.
        Class<?>[] rows = {RecommendItemThreeCol.class, RecommendItemTwoCol.class, RecommendCardHolder.class,
                RecommendListItem.class, RecommendBannerItem.class, RankingItem.class, RecommendBannerHolder.class,
                RecommendBottomItem.class};
        for (int i = 0; i < rows.length; i++) {
            BaseBinder<?, ?> row = hot.getItems().get(i);
            assertEquals(rows[i], row.getClass());
        }
        assertEquals(rows.length, hot.mBinding.rv.getChildCount());

        // A tap on the first banner page opens the comic it names.
        hot.mBinding.b.items.get(2).view.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));

        // A pull past the trigger shows the animated refresh view and asks again; an identical
        // second answer leaves the list as it is.
        Object adapter = hot.getAdapter();
        SpringLayout spring = hot.mBinding.springLayout;
        // Each pair is an action and a y coordinate, with x fixed at 10: down at 10, a small move
        // to 40, a long move to 400 past the trigger, then up at 400.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            spring.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        // releaseRequested shows that the release asked for a refresh, and the refresh view in
        // place must be the animated one.
        assertTrue(spring.releaseRequested && spring.refreshView instanceof AnimRefreshView);
        Screens.settle();
        // The adapter is the same instance after settling, so identical refreshed data did not
        // replace it.
        assertSame(adapter, hot.getAdapter());
    }

    @Test
    public void recommendTabShowsItsOwnBannersAndSections() {
        MainActivity main = openMain();
        RecommendFragment recommend = home(main).getRecommendFragment();
        assertEquals(2, recommend.getBannerList().size());
        assertEquals("Harbor Lights", recommend.getBannerList().get(0).getTitle());
        // Two sections and the footer.
        assertEquals(3, recommend.getItems().size());
        // The recommend tab must have its own adapter rather than share the hot tab's.
        assertNotSame(home(main).getHotFragment().getAdapter(), recommend.getRecommendAdapter());
    }

    @Test
    public void aSectionHeaderOpensItsFullListFromTheServer() {
        MainActivity main = openMain();
        HomeHotFragment hot = home(main).getHotFragment();
        // The first hot row's binding is a SectionBinding, and its linear layout is the header
        // that opens the full list with the section's title.
        SectionBinding header = (SectionBinding) hot.getItems().get(0).binding;
        header.linearLayout.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RecommendListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Trending", intent.getStringExtra("title"));

        // Building RecommendListActivity from the captured intent passes the same extras. It then
        // loads four entries from the server, the first being Sky Harbor.
        RecommendListActivity list = Robolectric.buildActivity(RecommendListActivity.class, intent).setup().get();
        Screens.waitUntil(() -> list.adapter.getItemCount() == 4);
        assertEquals(4, list.adapter.getItemCount());
        assertEquals("Sky Harbor", ((BannerInfo) list.adapter.items.get(0)).getTitle());
    }

    @Test
    public void eachQuickEntryOpensItsScreen() {
        MainActivity main = openMain();
        HomeHotFragment hot = home(main).getHotFragment();
        // The quick entries mix image and text views, and each tap must start exactly one
        // activity. The fourth entry is taken from the recommend tab's indicator, not the hot
        // tab's.
        hot.mBinding.indicator.imageOne.performClick();
        assertEquals(FreeActivity.class.getName(), started(main));
        hot.mBinding.indicator.textTwo.performClick();
        assertEquals(BookActivity.class.getName(), started(main));
        hot.mBinding.indicator.imageThree.performClick();
        assertEquals(CategoryActivity.class.getName(), started(main));
        home(main).getRecommendFragment().mBinding.indicator.textFour.performClick();
        assertEquals(WelfareActivity.class.getName(), started(main));
    }
}
