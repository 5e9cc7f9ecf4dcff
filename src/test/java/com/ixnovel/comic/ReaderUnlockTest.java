/*
 * Reader tests for paid chapters. Each test opens ComicReadActivityV2 the way a main-screen ad
 * does, then buys a chapter with gold, switches auto-buy, or unlocks a chapter by watching a
 * reward video to its end. The free-unlock count kept in the unLockTimes preferences is checked
 * against what the server answers. Before each test, setUp clears the activity stack, the chapter
 * cache and any pending reward ad, enables ads and initialises the SDKs. It then calls
 * ComicDetailsActivityTest.signIn with no user id or name, so tests that need an account sign in
 * again.
 */
package com.ixnovel.comic;

import static com.ixnovel.comic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.AD;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsVerifyActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.kwad.sdk.api.KsRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import app.activity.bridge.AdNavigator;
import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

/** Buying a paid chapter and unlocking it by a reward video, in the reader an ad on the main screen opens. */
@RunWith(RobolectricTestRunner.class)
public class ReaderUnlockTest extends ServerTestBase {
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        // Cleared so each test loads its chapters from the server.
        AdState.chapterCache.clear();
        // Drops any reward ad left over from an earlier test.
        AdState.extraRewardVideoAd = null;
        AdState.config = app.util2.JsonUtils.fromJson("{adStatus:1,adDisplay:{ad945684964:1}}",
                com.ixnovel.comic.mvvm.model.bean.Config.class);
        App.initSdks(RuntimeEnvironment.getApplication());
        ComicDetailsActivityTest.signIn(null, null, "");
    }

    /** The reader as an ad of the main screen opens it (AdNavigator, dumpType 2), once it has shown a chapter or its lock. */
    static ComicReadActivityV2 readFromMain(String comicId, String chapterId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdNavigator.navigateToAd(JsonUtils.fromJson("{dumpType:2,loginType:3,bookId:'" + comicId
                + "',chapterId:'" + chapterId + "'}", AD.class));
        // Screens.next opens the activity the main screen started. The wait covers the three ways
        // the reader settles: pages loaded, buy dialog shown, or login dialog shown.
        ComicReadActivityV2 reader = Screens.next(main, ComicReadActivityV2.class);
        waitUntil(() -> reader.imageAdapter.getItemCount() > 0 || reader.buyDialog != null || reader.loginDialog != null);
        return reader;
    }

    static SharedPreferences unlocks(ComicReadActivityV2 reader) {
        // Mode 0 is MODE_PRIVATE. The free-unlock count is kept under the key unLockTimes in this
        // file.
        return reader.getSharedPreferences("unLockTimes", 0);
    }

    /** Taps the free unlock, then the dialog's video button; answers the free unlocks it showed. */
    static String watchAd(ComicReadActivityV2 reader) {
        reader.buyBinding.tvUnlock.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        // The count text exactly as shown, trailing space included, for example "1 " for one free
        // unlock.
        String count = ((TextView) unlock.findViewById(R.id.number_of_times)).getText().toString();
        TextView watch = unlock.findViewById(R.id.watch_ad);
        assertEquals(StringDecoder.unscrambleWithSalt(reader.getString(R.string.reader_unlock_watch_ad), ""), watch.getText().toString());
        watch.performClick();
        // Returns once the latest dialog's view tree contains "AD", which is the video playing.
        waitUntil(() -> Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AD"));
        return count;
    }

    static void watchToTheEnd() {
        // Advances the main looper by the video length that KsRewardVideoAd defines, so the video
        // plays through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(KsRewardVideoAd.VIDEO_MILLIS));
    }

    @Test
    public void buyingAPulledNextChapterWithEnoughGoldOpensItAndSpendsTheGold() {
        ComicDetailsActivityTest.signIn("u1", "Alice", "tok-alice");
        ComicReadActivityV2 reader = readFromMain("1", "102");
        waitUntil(() -> reader.adapter.chapters != null);
        // Pulling past the end requests the next chapter. That chapter is paid, so the buy dialog
        // opens instead.
        reader.binding.springLayout.listener.onLoadMore();
        assertTrue(reader.buyDialog.isShowing());

        reader.buyBinding.tvBuy.performClick();
        waitUntil(() -> "103".equals(reader.chapterId));
        assertEquals("Chapter 3", ComicReadActivityV2Test.title(reader));
        // The bought response's gold is compared as 70.0 because the map holds it as a double.
        assertEquals(70.0, ((Map<?, ?>) reader.comicViewModel.bought.getValue().getData()).get("gold"));
        assertTrue(!reader.buyDialog.isShowing());
    }

    @Test
    public void buyingWithoutEnoughGoldIsRefused() {
        ComicDetailsActivityTest.signIn("u3", "Carol", "tok-carol");
        ComicReadActivityV2 reader = readFromMain("1", "104");
        reader.buyBinding.tvBuy.performClick();
        waitUntil(() -> reader.comicViewModel.bought.getValue() != null);
        // The answer is code 405 and the server's message is shown. The dialog stays open and no
        // pages load.
        assertEquals(405, reader.comicViewModel.bought.getValue().getCode());
        assertTrue(ComicReadActivityV2Test.hasText(reader.getWindow().getDecorView(), "not enough gold: 30 needed, 5 left"));
        assertTrue(reader.buyDialog.isShowing());
        assertEquals(0, reader.imageAdapter.getItemCount());
    }

    @Test
    public void aLockedNextChapterIsRefusedAndTheAutoBuySwitchIsKeptOnTheServer() {
        PayTest.signIn();
        ComicReadActivityV2 reader = readFromMain("1", "102");
        // Waits for both the chapter list and the stored unlock count before pulling.
        waitUntil(() -> reader.adapter.chapters != null && unlocks(reader).contains("unLockTimes"));
        reader.binding.springLayout.listener.onLoadMore();
        assertTrue(reader.buyDialog.isShowing());
        assertEquals("102", reader.chapterId);
        assertEquals("Chapter 2", ComicReadActivityV2Test.title(reader));
        // Auto-buy starts unchecked, which is read from the resource the drawable was created
        // from.
        assertEquals(R.mipmap.ic_row_unchecked, shadowOf(reader.buyBinding.image2.getDrawable()).getCreatedFromResId());

        // Switched on in the dialog, auto-buy reaches my/auto_buy when the dialog closes.
        reader.buyBinding.image2.performClick();
        reader.buyBinding.image1.performClick();
        Screens.settle();
        // A fresh reader for chapter 103 shows auto-buy on. That state can only have come back
        // from the server.
        ComicReadActivityV2 next = readFromMain("1", "103");
        waitUntil(() -> next.autoBuyEnabled);
        assertEquals(R.mipmap.ic_row_checked, shadowOf(next.buyBinding.image2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRewardVideoWatchedThroughUnlocksTheChapterAndTheServerCountsTheUnlocksLeft() {
        // Carol has one free unlock on the server.
        ComicDetailsActivityTest.signIn("u3", "Carol", "tok-carol");
        ComicReadActivityV2 reader = readFromMain("2", "202");
        waitUntil(() -> unlocks(reader).contains("unLockTimes"));

        // Closed before its end, the video unlocks nothing.
        assertEquals("1 ", watchAd(reader));
        // Dismissed before the video ends, so no pages load.
        ShadowDialog.getLatestDialog().dismiss();
        Screens.settle();
        assertEquals(0, reader.imageAdapter.getItemCount());

        assertEquals("1 ", watchAd(reader));
        watchToTheEnd();
        waitUntil(() -> reader.imageAdapter.getItemCount() > 0);
        assertEquals("Episode 2", ComicReadActivityV2Test.title(reader));
        // After the unlock, the stored count drops from 1 to 0, matching the server's answer.
        assertEquals(0, unlocks(reader).getInt("unLockTimes", -1));
    }

    @Test
    public void withNoFreeUnlocksLeftTheServersRefusalShowsAndTheCountDropsToZero() {
        PayTest.signIn();
        ComicReadActivityV2 reader = readFromMain("2", "202");
        waitUntil(() -> unlocks(reader).contains("unLockTimes"));
        assertEquals(0, unlocks(reader).getInt("unLockTimes", -1));
        // A count kept from before, while the server has none left.
        unlocks(reader).edit().putInt("unLockTimes", 1).apply();
        watchAd(reader);
        watchToTheEnd();
        waitUntil(() -> unlocks(reader).getInt("unLockTimes", -1) == 0);
        assertEquals("no free unlocks left", Screens.toastText());
        assertEquals(0, reader.imageAdapter.getItemCount());
        assertFalse(reader.readerDialog.isShowing());
    }

    @Test
    public void aGuestIsAskedToLogInForAPaidChapterAndSignedInThereGetsTheFreeUnlocksLeft() {
        ComicReadActivityV2 reader = readFromMain("1", "103");
        assertTrue(reader.loginDialog.isShowing());
        // Confirming the login dialog leads to the SMS screen. LoginTest.askCode requests a code,
        // and the verify screen is then filled with the code the server recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        LoginSmsVerifyActivity verify = LoginTest.askCode(Screens.next(reader, LoginSmsActivity.class), "13755550102");
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(server.accounts.lastCode("13755550102", 4));
        verify.findViewById(R.id.tv_login).performClick();
        // my/home answers how many a new account has left: none.
        waitUntil(() -> unlocks(reader).contains("unLockTimes"));
        assertEquals(0, unlocks(reader).getInt("unLockTimes", -1));
    }
}
