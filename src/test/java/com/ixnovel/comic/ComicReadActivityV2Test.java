/*
 * Drives the comic reader through its bindings and listeners. open starts it with comicId and
 * chapterId and waits for pages and catalogue, tap feeds single taps at a chosen height, title
 * reads the chapter header, and hasText searches the view tree. setUp resets the static chapter
 * cache, sign-in and config before every test, so each starts as a guest with nothing cached and
 * ads on. Tests that reach storage (the chapter cache, shared prefs and the history table) open
 * the reader twice and compare what the second one sees.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.ChapterDetails;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

/** The reader: chapters, paging, catalogue, follow prompt, brightness and ads, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComicReadActivityV2Test extends ServerTestBase {
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        // The chapter cache is static, so clearing it means the offline and history tests find
        // only chapters the current test has read.
        AdState.chapterCache.clear();
        AdState.token = "";
        AdState.uid = "";
        AdState.userInfo = null;
        // What the launcher restores from prefs and starts once the terms are accepted.
        AdState.config = JsonUtils.fromJson("{adStatus:1,adDisplay:{ad945684964:1}}", Config.class);
        App.initSdks(RuntimeEnvironment.getApplication());
    }

    /** Opens the reader the way AdNavigator, the history rows and the open-book animation do. */
    static ComicReadActivityV2 open(String comicId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadActivityV2.class)
                .putExtra("comicId", comicId).putExtra("chapterId", chapterId);
        ComicReadActivityV2 reader = Robolectric.buildActivity(ComicReadActivityV2.class, intent).setup().get();
        // Both the page list and the catalogue chapters load asynchronously, and the tests rely on
        // both being present.
        Screens.waitUntil(() -> reader.imageAdapter.getItemCount() > 0 && reader.adapter.chapters != null);
        return reader;
    }

    static String title(ComicReadActivityV2 reader) {
        return reader.binding.textView1.getText().toString();
    }

    static void tap(ComicReadActivityV2 reader, float y) {
        // Calls the recycler view's single-tap listener directly with an up event at x 10 and the
        // given y, skipping touch dispatch; the tests vary only y.
        reader.binding.recyclerView.eventListener.onSingleTap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void chapterPagesLoadInOrderAtScreenWidthWithAnAdRowLast() {
        ComicReadActivityV2 reader = open("1", "101");
        assertEquals("Chapter 1", title(reader));
        List<ChapterDetails.Content> rows = reader.imageAdapter.items;
        // Three page images plus one ad row of type 1 at the end.
        assertEquals(4, rows.size());
        for (int i = 0; i < 3; i++) {
            // Page URLs end in img/c1/101/ followed by the 1-based page number and .jpg.
            assertTrue(rows.get(i).getUrl().endsWith("img/c1/101/" + (i + 1) + ".jpg"));
        }
        assertEquals(1, rows.get(3).getType());
        // At screen width: from the entry's size until the page image arrives, then from the image's.
        android.widget.ImageView firstPage = reader.binding.recyclerView.getChildAt(0).findViewById(R.id.iv_cover);
        android.graphics.drawable.Drawable image = firstPage.getDrawable();
        // Multiplying before dividing keeps integer precision. With a screenWidth of 1080 and the
        // entry size 800 by 1200, the height is 1080 * 1200 / 800 = 1620.
        int height = image == null ? AdState.screenWidth * 1200 / 800
                : AdState.screenWidth * image.getIntrinsicHeight() / image.getIntrinsicWidth();
        assertEquals(height, firstPage.getLayoutParams().height);
        // The page counter counts the ad row too, so the first of four rows shows as 1/4.
        assertEquals("1/4", reader.binding.textView2.getText().toString());
    }

    @Test
    public void tapZonesPageAndToggleTheBars() {
        ComicReadActivityV2 reader = open("1", "101");
        // A tap in the middle hides the bars and the next one shows them again; neither tap sets
        // the follow prompt flag.
        tap(reader, AdState.screenHeight / 2f);
        assertFalse(reader.barsVisible);
        assertEquals(View.GONE, reader.binding.linearLayout1.getVisibility());
        tap(reader, AdState.screenHeight / 2f);
        assertTrue(reader.barsVisible);
        assertFalse(reader.showFollowPrompt);
        // A tap at the very bottom sets showFollowPrompt, which the leave tests rely on.
        tap(reader, AdState.screenHeight - 1f);
        assertTrue(reader.showFollowPrompt);
    }

    @Test
    public void pullingPastTheEndsOpensTheNextAndPreviousChapters() {
        ComicReadActivityV2 reader = open("1", "101");
        // Calling onLoadMore on the spring layout plays the pull past the end. It loads chapter
        // 102 and moves the catalogue selection to position 1.
        reader.binding.springLayout.listener.onLoadMore();
        Screens.waitUntil(() -> "102".equals(reader.chapterId) && title(reader).equals("Chapter 2"));
        assertEquals("Chapter 2", title(reader));
        assertEquals(1, reader.adapter.getAdapter().selectedPosition);

        // onRefresh plays the pull past the start and goes back to chapter 101.
        reader.binding.springLayout.listener.onRefresh();
        Screens.waitUntil(() -> title(reader).equals("Chapter 1"));
        assertEquals("Chapter 1", title(reader));

        // Before the first chapter there is none: the app's own "first chapter" message shows.
        reader.binding.springLayout.listener.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The message resource is stored encoded and is decoded with an empty salt. A blank result
        // would match any empty TextView, so it is ruled out first.
        String first = StringDecoder.unscrambleWithSalt(reader.getString(R.string.reader_first_chapter), "");
        assertFalse(first.isEmpty());
        assertTrue(hasText(reader.getWindow().getDecorView(), first));
        assertEquals("101", reader.chapterId);
    }

    @Test
    public void catalogueSortsBothWaysAndARowJumps() {
        ComicReadActivityV2 reader = open("1", "101");
        // linearLayout3 opens the catalogue popup, whose header shows the chapter count and the
        // comic name.
        reader.binding.linearLayout3.performClick();
        assertTrue(reader.adapter.popup.isShowing());
        assertEquals("共4话", reader.adapter.binding.tvCount.getText().toString());
        assertEquals("Sky Harbor", reader.adapter.binding.tvName.getText().toString());

        // Each sort tap flips the list's reverse layout, and the label switches to name the other
        // order.
        reader.adapter.binding.llSort.performClick();
        assertTrue(reader.adapter.layoutManager.getReverseLayout());
        assertEquals("升序", reader.adapter.binding.tvSort.getText().toString());
        reader.adapter.binding.llSort.performClick();
        assertFalse(reader.adapter.layoutManager.getReverseLayout());
        assertEquals("降序", reader.adapter.binding.tvSort.getText().toString());

        // Idling lays out the popup's list so that a holder exists for position 1.
        shadowOf(Looper.getMainLooper()).idle();
        reader.adapter.binding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking a row loads that chapter and closes the popup.
        Screens.waitUntil(() -> title(reader).equals("Chapter 2"));
        assertEquals("Chapter 2", title(reader));
        assertFalse(reader.adapter.popup.isShowing());
    }

    @Test
    public void aChapterReadBeforeOpensOfflineFromTheCache() {
        // Reading chapter 101 once puts it in the cache; after that the network is taken away.
        open("1", "101").finish();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        ComicReadActivityV2 again = open("1", "101");
        assertEquals("Chapter 1", title(again));
        assertEquals(4, again.imageAdapter.getItemCount());

        // Chapter 102 was never read, so offline it shows no pages. A plain idle is used here
        // because waiting for pages would never end.
        ComicReadActivityV2 unread = Robolectric.buildActivity(ComicReadActivityV2.class,
                new Intent().putExtra("comicId", "1").putExtra("chapterId", "102")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, unread.imageAdapter.getItemCount());
    }

    @Test
    public void brightnessAndNightModePersistInPrefs() {
        ComicReadActivityV2 reader = open("1", "101");
        // linearLayout6 turns night mode on, stores it under key night in the prefs file night,
        // and shows view2.
        reader.binding.linearLayout6.performClick();
        assertTrue(reader.getSharedPreferences("night", 0).getBoolean("night", false));
        assertEquals(View.VISIBLE, reader.binding.view2.getVisibility());

        reader.binding.seekBar1.setProgress(51);
        // setProgress does not call onStopTrackingTouch, so the listener is built here and called
        // directly to save the value.
        new app.activity.ads.BrightnessSeekBarListener(reader).onStopTrackingTouch(reader.binding.seekBar1);
        assertEquals(51, reader.getSharedPreferences("brightness", 0).getInt("brightness", 0));
        // Stopping the slider at 51 saves 51 and brightnessMode 1 and sets the window brightness
        // to 0.2.
        assertEquals(1, reader.getSharedPreferences("brightnessMode", 0).getInt("brightnessMode", 0));
        assertEquals(0.2f, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        // A second reader restores night mode and brightness from those prefs.
        ComicReadActivityV2 next = open("1", "101");
        assertTrue(next.nightMode);
        assertEquals(View.VISIBLE, next.binding.view2.getVisibility());
        assertEquals(51, next.brightness);
        assertEquals(0.2f, next.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void readingWritesTheShelfHistoryRow() {
        // The first open fills the chapter cache. Its history rows are then deleted so the next
        // open writes one fresh.
        open("1", "101").finish();
        DaoSessionHolder.session.getDtoComicHistoryDao().deleteAll();
        // The chapter read before answers from the cache, ahead of the comic's details.
        ComicReadActivityV2 reader = open("1", "101");
        Screens.waitUntil(() -> reader.comic != null);
        // The history row is keyed by comic id 1 and takes its name from the comic details.
        assertEquals("Sky Harbor", DaoSessionHolder.session.getDtoComicHistoryDao().load("1").getName());
        reader.binding.springLayout.listener.onLoadMore();
        Screens.waitUntil(() -> title(reader).equals("Chapter 2"));
        // After moving on, the same row holds the new chapter id and name, and the comic name
        // stays.
        DtoComicHistory row = DaoSessionHolder.session.getDtoComicHistoryDao().load("1");
        assertNotNull(row);
        assertEquals("102", row.getChapterId());
        assertEquals("Chapter 2", row.getChapterName());
        assertEquals("Sky Harbor", row.getName());
    }

    @Test
    public void readerAdsFillTheInChapterSlotAndTheBanner() {
        ComicReadActivityV2 reader = open("1", "101");
        // Scrolling to position 3 brings the ad row on screen; the wait is on the bottom banner
        // container.
        reader.binding.recyclerView.scrollToPosition(3);
        Screens.waitUntil(() -> reader.binding.adContainer.getChildCount() > 0);
        View adRow = reader.binding.recyclerView.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.rl_ad).getVisibility());
        // The in-chapter slot holds one ad view, and the banner container holds one as well.
        assertEquals(1, ((ViewGroup) adRow.findViewById(R.id.ll_ad_content)).getChildCount());
        assertEquals(1, reader.binding.adContainer.getChildCount());
        assertEquals(View.VISIBLE, reader.binding.removeAd.getVisibility());
        // Removing ads is a VIP offer.
        reader.binding.removeAd.performClick();
        Intent vip = shadowOf(reader).getNextStartedActivity();
        assertEquals(com.ixnovel.comic.mvvm.view.activity.VipActivityV3.class.getName(), vip.getComponent().getClassName());
        // The VIP page is told where the request came from through form removeAd and which comic
        // through comicId.
        assertEquals("removeAd", vip.getStringExtra("form"));
        assertEquals("1", vip.getStringExtra("comicId"));
    }

    @Test
    public void leavingAfterReadingAsksToFollowAndCancelLeaves() {
        ComicReadActivityV2 reader = open("1", "101");
        Screens.waitUntil(() -> reader.comic != null);
        // Without a bottom tap, back leaves at once even though the comic is loaded.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());

        ComicReadActivityV2 reading = open("1", "101");
        Screens.waitUntil(() -> reading.comic != null);
        tap(reading, AdState.screenHeight - 1f);
        // After a bottom tap, back shows the follow dialog instead of finishing. Cancel closes the
        // dialog and leaves.
        reading.onBackPressed();
        assertFalse(reading.isFinishing());
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.tv_cancel).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(reading.isFinishing());
    }

    @Test
    public void followingFromTheLeavePromptFollowsOnTheServer() {
        // Signed in as the login flow leaves it.
        AdState.token = "tok-bob";
        AdState.uid = "u2";
        ComicReadActivityV2 reading = open("1", "101");
        Screens.waitUntil(() -> reading.comic != null);
        // The comic starts unfollowed for this user.
        assertEquals(0, reading.comic.getIsFollow());
        tap(reading, AdState.screenHeight - 1f);
        reading.onBackPressed();
        // Confirm follows the comic and leaves. A second reader then loads the follow state from
        // the server to show it was stored.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(reading.isFinishing());

        ComicReadActivityV2 next = open("1", "101");
        Screens.waitUntil(() -> next.comic != null && next.comic.getIsFollow() == 1);
        assertEquals(1, next.comic.getIsFollow());
        // Once the comic is followed, back after a bottom tap leaves without the dialog.
        tap(next, AdState.screenHeight - 1f);
        next.onBackPressed();
        assertTrue(next.isFinishing());
    }

    /**
     * Depth-first search of the view tree for a TextView that shows exactly this text.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
