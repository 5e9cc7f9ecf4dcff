/*
 * Checks that each screen with an interstitial shows exactly one when opened, and that the shelf
 * page shows its interstitial only the first time it appears. It also checks that the details
 * page's reward button first plays the video loaded ahead and then one fetched on demand, and that
 * back on the main screen asks before closing every screen and ending the process. Ads are counted
 * by scanning every dialog shown so far for a text reading "AD", so each check compares a count
 * taken before an action with one taken after it. setUp resets the static ad state and the
 * activity stack and then starts the SDKs again, so counts and preloaded videos do not carry over
 * from one test to the next.
 */
package com.ixnovel.comic;

import static com.ixnovel.comic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.app.service.AdService;
import com.ixnovel.comic.mvvm.model.bean.AD;
import com.ixnovel.comic.mvvm.view.activity.BookActivity;
import com.ixnovel.comic.mvvm.view.activity.CategoryActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.RecommendListActivity;
import com.ixnovel.comic.mvvm.view.activity.WelfareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.activity.bridge.AdNavigator;
import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

/** Screen interstitials, the details page's reward video and the main screen's exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScreenAdsAndExitTest extends ServerTestBase {
    @Before
    public void setUp() {
        // These statics outlive a single test, so they are cleared before App.initSdks runs. A
        // rewardVideoAd left over from an earlier test would let the details test pass its wait
        // for a preloaded video at once.
        ActivityStack.activities.clear();
        AdState.shownAds.clear();
        AdState.userInfo = null;
        AdState.rewardVideoAd = null;
        App.initSdks(RuntimeEnvironment.getApplication());
    }

    /** The stand-in's ads (interstitials and reward videos) shown so far. */
    static int adsShown() {
        // ShadowDialog.getShownDialogs keeps dialogs that were later dismissed, so this count only
        // grows within a test. For example, two dismissed interstitials and one open one give 3,
        // which is why the tests compare against a count taken before the action.
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (Screens.find(dialog.getWindow().getDecorView(), "AD")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds and sets up the screen, then waits for the count to rise, because interstitials
     * appear only after a server reply. It then asserts the count rose by exactly one, so a screen
     * that shows two ads fails here.
     */
    static <T extends Activity> void opensWithOneAd(Class<T> cls, Intent intent) {
        int before = adsShown();
        Robolectric.buildActivity(cls, intent).setup();
        waitUntil(() -> adsShown() > before);
        assertEquals(before + 1, adsShown());
    }

    @Test
    public void eachScreenWithAnInterstitialShowsOneWhenOpened() {
        opensWithOneAd(BookActivity.class, null);
        opensWithOneAd(CategoryActivity.class, null);
        opensWithOneAd(WelfareActivity.class, null);
        // These two screens get the extras they read, while the other screens open with a null
        // intent.
        opensWithOneAd(RecommendListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RecommendListActivity.class).putExtra("id", "2").putExtra("title", "Trending"));
        opensWithOneAd(ComicDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ComicDetailsActivity.class).putExtra("id", "1"));
    }

    @Test
    public void theShelfShowsItsInterstitialOnlyTheFirstTimeItIsShown() {
        MainActivity main = HomeTest.openMain();
        int before = adsShown();
        // Page 1 of the main screen is the shelf.
        main.showPage(1);
        waitUntil(() -> adsShown() > before);
        assertEquals(before + 1, adsShown());

        // Switching away and back must not add an ad. settle runs for the full 1.5 s, so a late ad
        // would still be counted.
        main.showPage(0);
        main.showPage(1);
        Screens.settle();
        assertEquals(before + 1, adsShown());
    }

    @Test
    public void detailsRewardVideoPlaysTheOneLoadedAheadThenOneOnDemandAndComesBackWhenClosedOnlyForAPosition() {
        // The SDKs' start started the service that loads reward videos ahead.
        Robolectric.buildService(AdService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        waitUntil(() -> AdState.rewardVideoAd != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The AD's JSON makes the main screen start the details screen for book 1, and
        // Screens.next asserts that class and builds it.
        AdNavigator.navigateToAd(JsonUtils.fromJson("{dumpType:1,loginType:3,bookId:'1'}", AD.class));
        ComicDetailsActivity details = Screens.next(main, ComicDetailsActivity.class);
        Screens.settle();
        int before = adsShown();
        // The first click plays the preloaded video, so the count is checked at once, with no
        // wait.
        details.findViewById(R.id.tv_reward_video).performClick();
        assertEquals(before + 1, adsShown());
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(StringDecoder.unscrambleWithSalt(details.getString(R.string.ad_reward_tip), ""), ShadowToast.getTextOfLatestToast());
        // Closing the video after a click must not bring another one.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle();
        assertEquals(before + 1, adsShown());

        // With the preloaded video used up, the second video has to be fetched first, so this step
        // waits. The toast that follows is a different string from the first click's.
        details.findViewById(R.id.tv_reward_video).performClick();
        waitUntil(() -> adsShown() > before + 1);
        assertEquals(StringDecoder.unscrambleWithSalt(details.getString(app.base.R.string.home_ad_apk_up_vip), ""), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle();
        assertEquals(before + 2, adsShown());

        // Unlike the button clicks, this call brings another video after the first is dismissed,
        // so the count goes from before + 2 to before + 4.
        details.showRewardVideo(0);
        waitUntil(() -> adsShown() > before + 2);
        ShadowDialog.getLatestDialog().dismiss();
        waitUntil(() -> adsShown() > before + 3);
        assertEquals(before + 4, adsShown());
    }

    @Test
    public void backOnTheMainScreenAsksFirstAndConfirmingClosesEveryScreenAndExits() {
        MainActivity main = HomeTest.openMain();
        BookActivity book = Robolectric.buildActivity(BookActivity.class).setup().get();
        // The first back press only opens the prompt. Cancel closes the prompt and leaves the main
        // screen running.
        main.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.main_exit_prompt),
                ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick();
        assertFalse(ask.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // Confirming ends the process with status 0. The installed manager turns that exit into a
        // SecurityException the test can catch. Its empty checkPermission refuses nothing else
        // while it is installed, and finally puts the previous manager back for later tests.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            again.findViewById(R.id.tv_confirm).performClick();
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Before the exit, the dialog was closed and both screens were finished, including
        // BookActivity, which was opened on its own.
        assertFalse(again.isShowing());
        assertTrue(book.isFinishing());
        assertTrue(main.isFinishing());
    }
}
