/*
 * Tests the main screen's shelf page against rows inserted into the app's database and follows
 * served by the server. Reading history shows only the signed-in user's rows and guest rows,
 * newest first, and supports deleting checked rows or all rows after confirmation. The followed
 * list reloads on sign-out and sign-in, opens the reader from a cover, and supports batch
 * unfollowing. One edit action on the shelf flips edit mode for whichever of its two pages is
 * shown.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.comic.viewmodel.LogoutViewModel;
import app.holder.IndexedHolder;
import app.home.ShelfCollectionFragment;
import app.home.ShelfFragment;
import app.home.ShelfHistoryFragment;
import app.ui.binding.ItemTimeBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.ScrollableListBinding;
import app.util2.ActivityStack;

/** The shelf page of the main screen, with the app's database and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest extends ServerTestBase {
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        // The user is signed in as u1 so that history filters to u1 and follows come back from the
        // server.
        AdState.uid = "u1";
        AdState.token = "tok-alice";
        // what the launcher fetched: no floating ad
        AdState.config = app.util2.JsonUtils.fromJson("{adStatus:1,adDisplay:{floatingAd:0}}", com.ixnovel.comic.mvvm.model.bean.Config.class);
    }

    static void history(String id, String uid, long time) {
        // Inserts one history row directly through the DAO. Its chapter id is the comic id plus
        // "01", and time is the update time the list sorts by.
        DtoComicHistory row = new DtoComicHistory();
        row.setId(id);
        row.setUid(uid);
        row.setName("Comic " + id);
        row.setChapterId(id + "01");
        row.setChapterName("Chapter 1");
        row.setUpdateTime(time);
        DaoSessionHolder.session.getDtoComicHistoryDao().insert(row);
    }

    /** The main screen with the shelf page selected on the bar. */
    static ShelfFragment openShelf(MainActivity main) {
        // Item 1 of the bar is the shelf. Idling lets the fragment attach before it is returned.
        main.binding.navigationBar.items.get(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ShelfFragment) main.pages.get(1);
    }

    static ShelfHistoryFragment openHistory(MainActivity main) {
        ShelfFragment shelf = openShelf(main);
        // Pager page 1 is the history list, and page 0 is the followed list.
        shelf.mBinding.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return shelf.historyFragment;
    }

    static ScrollableListBinding hb(ShelfHistoryFragment history) {
        return (ScrollableListBinding) history.mBinding;
    }

    static View row(ShelfHistoryFragment history, int position) {
        // Returns the row's content layout, the part that takes taps in both normal and edit mode.
        return ((ItemTimeBinding) history.adapter.bindingOf(hb(history).rv.getChildAt(position))).contentLayout;
    }

    @Test
    public void historyShowsThisUsersAndGuestRowsNewestFirst() {
        // With u1 signed in, row 1 (u1, 3000) comes before guest row 2 (2000). Row 3 belongs to u2
        // and is hidden even though it is newest.
        history("1", "u1", 3000L);
        history("2", "", 2000L);
        history("3", "u2", 5000L);
        ShelfHistoryFragment history = openHistory(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(2, history.adapter.getItemCount());
        assertEquals("1", ((DtoComicHistory) history.adapter.items.get(0)).getId());
        assertEquals("2", ((DtoComicHistory) history.adapter.items.get(1)).getId());
    }

    @Test
    public void deletingTwoOfThreeCheckedRowsLeavesOneInTheListAndTheDatabase() {
        history("1", "", 1000L);
        history("2", "", 2000L);
        history("3", "", 3000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShelfHistoryFragment history = openHistory(main);
        ((ShelfFragment) main.pages.get(1)).mBinding.actions.performClick();
        row(history, 0).performClick();
        row(history, 1).performClick();
        hb(history).filterBar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, history.adapter.getItemCount());
        assertEquals("1", ((DtoComicHistory) history.adapter.items.get(0)).getId());
        assertEquals(1, DaoSessionHolder.session.getDtoComicHistoryDao().queryBuilder()
                .where(DtoComicHistoryDao.Properties.Id.in("1", "2", "3")).list().size());
    }

    @Test
    public void selectAllThenDeleteEmptiesTheListAndLeavesEditMode() {
        history("1", "", 1000L);
        history("2", "", 2000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShelfHistoryFragment history = openHistory(main);
        ((ShelfFragment) main.pages.get(1)).mBinding.actions.performClick();
        // topBar checks every row, so the delete that follows removes both.
        hb(history).topBar.performClick();
        hb(history).filterBar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, history.adapter.getItemCount());
        // Emptying the list also leaves edit mode and shows the empty view.
        assertFalse(history.adapter.editMode);
        assertEquals(View.VISIBLE, hb(history).nsvNull.getVisibility());

        // The next tap on the edit action turns edit mode on again.
        ((ShelfFragment) main.pages.get(1)).mBinding.actions.performClick();
        assertTrue(history.adapter.editMode);
        assertEquals(View.VISIBLE, hb(history).llBottom.getVisibility());
    }

    @Test
    public void followedComicsComeFromTheStandInAndBatchUnfollowRemovesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShelfFragment shelf = openShelf(main);
        ShelfCollectionFragment follows = shelf.collectionFragment;
        // The server returns one followed comic for this user.
        Screens.waitUntil(() -> follows.adapter.getItemCount() == 1);
        assertEquals(1, follows.adapter.getItemCount());
        // Signing out empties the list; signing in (the login paths' event 103) loads it again.
        LogoutViewModel.Companion.clear(main);
        assertEquals(0, follows.adapter.getItemCount());
        ComicDetailsActivityTest.signIn("u1", "Alice", "tok-alice");
        EventBus.getDefault().post(new IndexedHolder<>(103, "PHONE"));
        Screens.waitUntil(() -> follows.adapter.getItemCount() == 1);
        // After the reload the one follow is comic 2.
        assertEquals("2", follows.adapter.items.get(0).getId());

        // A cover tap opens the book, then the reader at that comic.
        ListItemBinding cover = follows.adapter.bindingOf(follows.mBinding.recyclerView.getChildAt(0));
        cover.leftPanel.performClick();
        // The reader starts only after a delay, so 700 ms of looper time are run before reading
        // the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("comicId"));
        // Not read yet, so no chapter is named: the reader opens the first.
        assertEquals(null, reader.getStringExtra("chapterId"));
        AdState.config = app.util2.JsonUtils.fromJson("{adStatus:1,adDisplay:{ad945684964:1}}", com.ixnovel.comic.mvvm.model.bean.Config.class);
        ComicReadActivityV2 read = Robolectric.buildActivity(ComicReadActivityV2.class, reader).setup().get();
        // With no chapter named, the reader loads the first episode.
        Screens.waitUntil(() -> read.imageAdapter.getItemCount() > 0);
        assertEquals("Episode 1", ComicReadActivityV2Test.title(read));

        // The edit action flips the edit mode of the list shown only.
        shelf.mBinding.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        shelf.mBinding.actions.performClick();
        shelf.mBinding.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        shelf.mBinding.actions.performClick();
        assertTrue(follows.adapter.editMode);
        assertTrue(shelf.historyFragment.adapter.editMode);
        // In edit mode a cover tap checks the comic instead of opening it. The container then
        // unfollows the checked comics, and the list empties once the server answers.
        cover.leftPanel.performClick();
        follows.mBinding.container.performClick();
        Screens.waitUntil(() -> follows.adapter.getItemCount() == 0);
        assertEquals(0, follows.adapter.getItemCount());
    }
}
