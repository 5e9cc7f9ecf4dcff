package com.ixnovel.comic;

import static com.ixnovel.comic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.util2.ActivityStack;

/** J47 buying a paid chapter and J48 unlocking it by a reward video, from the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReaderUnlockTest extends ServerTestBase {
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        AdState.chapterCache.clear();
        AdState.config = app.util2.JsonUtils.fromJson("{adStatus:1,adDisplay:{ad945684964:1}}",
                com.ixnovel.comic.mvvm.model.bean.Config.class);
        App.initSdks(RuntimeEnvironment.getApplication());
        ComicDetailsActivityTest.signIn(null, null, "");
    }

    /** A paid chapter opened from the catalogue: the server refuses it until it is unlocked. */
    static ComicReadActivityV2 openLocked(String comicId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class)
                .putExtra("comicId", comicId).putExtra("chapterId", chapterId);
        ComicReadActivityV2 reader = Robolectric.buildActivity(ComicReadActivityV2.class, intent).setup().get();
        waitUntil(() -> reader.buyDialog != null || reader.loginDialog != null);
        return reader;
    }

    @Test
    public void buyingWithEnoughGoldOpensTheChapterAndSpendsTheGold() {
        ComicDetailsActivityTest.signIn("u1", "Alice", "tok-alice");
        ComicReadActivityV2 reader = openLocked("1", "103");
        assertTrue(reader.buyDialog.isShowing());
        assertEquals(0, reader.imageAdapter.getItemCount());

        reader.buyBinding.tvBuy.performClick();
        waitUntil(() -> reader.imageAdapter.getItemCount() > 0);
        assertEquals("Chapter 3", ComicReadActivityV2Test.title(reader));
        assertEquals(70.0, ((Map<?, ?>) reader.comicViewModel.bought.getValue().getData()).get("gold"));
        assertTrue(!reader.buyDialog.isShowing());
    }

    @Test
    public void buyingWithoutEnoughGoldIsRefused() {
        ComicDetailsActivityTest.signIn("u3", "Carol", "tok-carol");
        ComicReadActivityV2 reader = openLocked("1", "104");
        reader.buyBinding.tvBuy.performClick();
        waitUntil(() -> reader.comicViewModel.bought.getValue() != null);
        assertEquals(405, reader.comicViewModel.bought.getValue().getCode());
        assertTrue(ComicReadActivityV2Test.hasText(reader.getWindow().getDecorView(), "not enough gold: 30 needed, 5 left"));
        assertTrue(reader.buyDialog.isShowing());
        assertEquals(0, reader.imageAdapter.getItemCount());
    }

    @Test
    public void aRewardVideoUnlocksTheChapterThroughWatchAdUnlockChapter() {
        ComicDetailsActivityTest.signIn("u3", "Carol", "tok-carol");
        ComicReadActivityV2 reader = openLocked("2", "202");
        reader.buyBinding.tvUnlock.performClick();
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertEquals("50 ", ((android.widget.TextView) unlock.findViewById(R.id.number_of_times)).getText().toString());
        assertEquals(StringDecoder.unscrambleWithSalt(reader.getString(R.string.reader_unlock_watch_ad), ""),
                ((android.widget.TextView) unlock.findViewById(R.id.watch_ad)).getText().toString());

        unlock.findViewById(R.id.watch_ad).performClick();
        waitUntil(() -> reader.imageAdapter.getItemCount() > 0);
        assertEquals("Episode 2", ComicReadActivityV2Test.title(reader));
        assertEquals(49, reader.getSharedPreferences("unLockTimes", 0).getInt("unLockTimes", 0));
    }

    @Test
    public void aGuestIsAskedToLogInForAPaidChapter() {
        ComicReadActivityV2 reader = openLocked("1", "103");
        assertTrue(reader.loginDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }
}
