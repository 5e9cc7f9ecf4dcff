/*
 * Checks the category page as it is reached from the home page. openCategories walks from
 * MainActivity's Hot tab entry to a CategoryActivity, and titles and tapTag read and drive that
 * page. The tests then check the tag list, the selection, the filtered comics, the tap through to
 * details and what happens offline. Sign-in state is reset to a guest in setUp because AdState is
 * static and shared between tests.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.view.activity.CategoryActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ad.AdState;
import app.util2.ActivityStack;

/** Browsing by category, opened from the home page's quick entry, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends ServerTestBase {
    @Before
    public void setUp() {
        // Clearing the stack and the static token and uid makes each test start as a guest, with
        // no screens left over from earlier tests.
        ActivityStack.activities.clear();
        AdState.token = "";
        AdState.uid = "";
    }

    /** The category page as the Hot tab's quick entry opens it, with its first tag's comics. */
    static CategoryActivity openCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets pending main-thread work finish before the Hot fragment's indicator is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.home(main).getHotFragment().mBinding.indicator.imageThree.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        // The page is built from the very intent the home page started, so it gets whatever extras
        // that entry adds.
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        // Comics load asynchronously; a first item means the first tag's list has arrived.
        Screens.waitUntil(() -> page.comicAdapter.getItemCount() > 0);
        return page;
    }

    static List<String> titles(CategoryActivity page) {
        List<String> titles = new ArrayList<>();
        // Adapter items are held as Object, hence the cast to Comic.
        for (Object comic : page.comicAdapter.items) {
            titles.add(((Comic) comic).getTitle());
        }
        return titles;
    }

    static void tapTag(CategoryActivity page, int position) {
        // Clicks the child view at that index. This matches the adapter position only while all
        // tags are laid out with none scrolled off.
        RecyclerView tags = page.findViewById(R.id.rv_tags);
        tags.getChildAt(position).performClick();
    }

    @Test
    public void choosingATagListsOnlyThatCategorysComicsAndATapOpensDetails() {
        CategoryActivity page = openCategories();
        // There are five tags with the first one selected, and that tag lists a single comic.
        assertEquals(List.of("Adventure", "Fantasy", "Slice of life", "Mystery", "Comedy"), page.tagAdapter.items);
        assertEquals(0, page.tagAdapter.selectedPosition);
        assertEquals(List.of("Sky Harbor"), titles(page));

        // Selecting tag 1 moves the selection and replaces the list with that tag's two comics.
        tapTag(page, 1);
        Screens.waitUntil(() -> page.comicAdapter.getItemCount() == 2);
        assertEquals(1, page.tagAdapter.selectedPosition);
        assertEquals(List.of("Sky Harbor", "Clockwork Garden"), titles(page));

        RecyclerView comics = page.findViewById(R.id.rv);
        // The second row is Clockwork Garden, whose id 4 goes out as the "id" extra.
        comics.getChildAt(1).performClick();
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("id"));
    }

    @Test
    public void offlineATagTapPostsEvent99AndKeepsTheListWhileTheChosenTagSendsNothing() {
        CategoryActivity page = openCategories();
        MessageTest.Events events = new MessageTest.Events();
        EventBus.getDefault().register(events);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Tapping the tag that is already selected, position 0, posts nothing.
        tapTag(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), events.seen);
        // A different tag while offline posts the single event 99, and the list keeps the first
        // tag's comic.
        tapTag(page, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering before the asserts keeps this subscriber from leaking into later tests
        // through the default bus.
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(99), events.seen);
        assertEquals(List.of("Sky Harbor"), titles(page));
    }
}
