/*
 * Drives the search screen as the home page's search icon opens it. Each test types a keyword and
 * fires the IME search action, then checks the matches and their highlighted titles, the empty
 * view with its "you may like" list, the hot searches, and the history tags. The tags survive into
 * a newly built search screen until they are cleared through a confirmation dialog.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import app.ad.AdState;
import app.home.HomeFragment;
import app.ui.binding.BookCardBinding2;
import app.ui.binding.RecyclerPageBinding2;
import app.util2.ActivityStack;

/** Searching the server stand-in's comics from the home page's search icon. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTestBase {
    @Before
    public void setUp() {
        // Static state outlives each test, so it is reset here.
        ActivityStack.activities.clear();
        AdState.shownAds.clear();
        AdState.token = "";
        AdState.uid = "";
    }

    /** The search screen as the home page's search icon opens it, with its hot searches loaded. */
    static SearchActivity openSearch() {
        // Goes through the home page's search icon so the started intent is the real one. The wait
        // ends when the hot-search section becomes visible, meaning that reply has arrived.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pages.get(0);
        home.getBinding(home).icon.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        Screens.waitUntil(() -> b(search).llHot.getVisibility() == View.VISIBLE);
        return search;
    }

    static RecyclerPageBinding2 b(SearchActivity search) {
        return SearchActivity.getBinding(search);
    }

    static void search(SearchActivity search, String keyword) {
        // Setting the text alone does not search; the IME search action triggers it.
        b(search).etSearch.setText(keyword);
        b(search).etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aKeywordListsItsMatchesHighlightedAndAddsAHistoryTag() {
        SearchActivity search = openSearch();
        search(search, "harbor");
        // "harbor" matches two comics. In "Sky Harbor" the highlight starts after "Sky " at index
        // 4 and covers the six letters of "Harbor", ending at 10, so the match ignores case.
        Screens.waitUntil(() -> search.getSearchAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, b(search).sl.getVisibility());
        assertEquals("harbor", b(search).tagView.getTags().get(0).getLabel());
        assertEquals("Sky Harbor", ((Comic) search.getSearchAdapter().items.get(0)).getTitle());

        BookCardBinding2 row = (BookCardBinding2) search.getSearchAdapter().bindingOf(b(search).rv.getChildAt(0));
        Spanned title = (Spanned) row.tvName.getText();
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(4, title.getSpanStart(span));
        assertEquals(10, title.getSpanEnd(span));

        // Load-more asks for page 2, which the stand-in has no more comics for: nothing is added.
        b(search).sl.listener.onLoadMore();
        Screens.settle();
        assertEquals(2, search.getPage());
        assertEquals(2, search.getSearchAdapter().getItemCount());

        // Tapping a row opens the details screen with that comic's id.
        row.rlContainer.performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
    }

    @Test
    public void noMatchShowsTheEmptyViewAndYouMayLike() {
        SearchActivity search = openSearch();
        // A keyword with no match shows the empty view and fills "you may like" with four comics.
        search(search, "zzz");
        Screens.waitUntil(() -> b(search).llLike.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b(search).nsvNull.getVisibility());
        assertEquals(4, search.getLikeAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchActivity search = openSearch();
        // An empty keyword adds no history tag and leaves the result list hidden.
        search(search, "");
        Screens.settle();
        assertEquals(0, b(search).tagView.getTags().size());
        assertEquals(View.GONE, b(search).sl.getVisibility());
    }

    @Test
    public void hotSearchesShowAndATapOpensTheComic() {
        SearchActivity search = openSearch();
        // The server returns three hot searches, and the first one opens comic 1.
        assertEquals(3, search.getHotAdapter().getItemCount());
        View first = b(search).rvHot.getChildAt(0);
        first.performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(ComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("id"));
    }

    @Test
    public void aHistoryTagSearchesAgainAndClearingAfterConfirmationEmptiesIt() {
        SearchActivity search = openSearch();
        search(search, "night");
        Screens.waitUntil(() -> search.getSearchAdapter().getItemCount() == 1);
        // Tapping a tag puts its label back as the keyword and searches again.
        b(search).tagView.getChildAt(0).performClick();
        assertEquals("night", search.getKeyword());
        assertEquals(2, b(search).tagView.getTags().size());
        // The history is kept for the next search screen.
        assertEquals(2, b(openSearch()).tagView.getTags().size());

        // This icon only opens a confirmation dialog, and the history is cleared only after
        // b_confirm.
        b(search).imageView2.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.b_confirm).performClick();
        assertEquals(0, b(search).tagView.getTags().size());
        assertEquals(View.GONE, b(search).llHistory.getVisibility());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, b(openSearch()).tagView.getTags().size());
    }
}
