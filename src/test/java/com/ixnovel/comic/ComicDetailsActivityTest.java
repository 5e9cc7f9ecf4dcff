/*
 * Exercises the comic details page and its comment screens. The helpers sign a user in or out
 * through AdState, open the page by comic id, wait for its three separate loads, and find list
 * rows by adapter position. The tests act as a user would: reading the catalogue and comments,
 * opening the reader, following, liking and replying. Where a change must reach the server, they
 * open a fresh page and check what it loads.
 */
package com.ixnovel.comic;

import static com.ixnovel.comic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.comment.Comment;
import com.ixnovel.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import app.ad.AdState;
import app.util2.ActivityStack;
import app.util2.JsonUtils;

/** The comic details page and its comments, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ComicDetailsActivityTest extends ServerTestBase {
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
        signIn(null, null, "");
        App.initSdks(RuntimeEnvironment.getApplication());
    }

    /** What the login flow leaves behind (or a guest with nulls). */
    static void signIn(String id, String name, String token) {
        // A null id means a guest, with no UserInfo and an empty uid. Otherwise the user is parsed
        // from JSON built by concatenation, so the id and name must not contain a single quote.
        AdState.userInfo = id == null ? null
                : JsonUtils.fromJson("{id:'" + id + "',username:'" + name + "',isvip:1}", UserInfo.class);
        AdState.uid = id == null ? "" : id;
        AdState.token = token;
        // The user is also published on userInfoLiveData wrapped in a Bean, so screens observing
        // it see the change. setValue needs the main thread, which Robolectric tests run on.
        Bean<UserInfo> bean = new Bean<>();
        bean.setData(AdState.userInfo);
        AdState.userInfoLiveData.setValue(bean);
    }

    /** Opened as AdNavigator, the shelf and the search results open it: the comic id in "id". */
    static ComicDetailsActivity open(String id) {
        // The comic id travels as the "id" extra, just as AdNavigator sends it for dumpType 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicDetailsActivity.class).putExtra("id", id);
        ComicDetailsActivity details = Robolectric.buildActivity(ComicDetailsActivity.class, intent).setup().get();
        // The comic, its chapters and at least one comment arrive separately. A test that touched
        // any of them before this wait would race the loads.
        waitUntil(() -> details.comic != null && details.chapters != null && details.commentAdapter.getItemCount() > 0);
        return details;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static View row(Activity activity, int list, int position) {
        // Searches from the window's decor view so that lists anywhere in the layout are found.
        return row(activity.getWindow().getDecorView(), list, position);
    }

    static View row(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        // Measuring and laying the list out in a 1080 by 10000 area binds holders for every row
        // that fits, so findViewHolderForAdapterPosition has one to return. A position beyond that
        // area would give null and throw on itemView.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailChaptersAndCommentsShowTheStandInsData() {
        ComicDetailsActivity details = open("1");
        assertEquals("Sky Harbor", text(details, R.id.tv_title));
        assertEquals("R. Vale", text(details, R.id.tv_author));
        // The catalogue holds five chapters, and position 2 is Chapter 3.
        assertEquals(5, details.catalogAdapter.getItemCount());
        assertEquals("Chapter 3", ((TextView) row(details, R.id.rv_catalog, 2).findViewById(R.id.tv_catalog_name)).getText().toString());

        assertEquals(2, details.commentAdapter.getItemCount());
        // Comments are found by id through indexOfComment rather than by a fixed position.
        View first = row(details, R.id.rv_comment, details.commentAdapter.indexOfComment("c1"));
        assertEquals("Bob", ((TextView) first.findViewById(R.id.tv_nick_name)).getText().toString());
        // The from line puts a label before the chapter name. The reply list renders as name,
        // full-width colon, text, and the test trims surrounding whitespace.
        assertEquals("来自：Chapter 1", ((TextView) first.findViewById(R.id.tv_from)).getText().toString());
        assertEquals("Alice：Agreed!", ((TextView) ((RecyclerView) first.findViewById(R.id.rv_reply)).getChildAt(0)).getText().toString().trim());
    }

    @Test
    public void aChapterAndReadOpenTheReader() {
        ComicDetailsActivity details = open("1");
        // Tapping the second catalogue row opens the reader at chapter 102.
        row(details, R.id.rv_catalog, 1).findViewById(R.id.ll_buttons).performClick();
        Intent reader = shadowOf(details).getNextStartedActivity();
        assertEquals(ComicReadActivityV2.class.getName(), reader.getComponent().getClassName());
        assertEquals("102", reader.getStringExtra("chapterId"));

        // The Read button opens chapter 101 here.
        details.findViewById(R.id.tv_read).performClick();
        assertEquals("101", shadowOf(details).getNextStartedActivity().getStringExtra("chapterId"));
    }

    @Test
    public void followThenUnfollowChangesItOnTheServer() {
        signIn("u2", "Bob", "tok-bob");
        ComicDetailsActivity details = open("1");
        // Following needs no confirmation; unfollowing below does.
        details.findViewById(R.id.tv_follow).performClick();
        waitUntil(() -> details.comic.getIsFollow() == 1);
        assertEquals(details.getString(R.string.details_followed), text(details, R.id.tv_follow));
        // A fresh page loads the follow state again, which shows the change was stored and not
        // just drawn.
        assertEquals(1, open("1").comic.getIsFollow());

        details.findViewById(R.id.tv_follow).performClick();
        // Unfollowing asks first, and the confirm button in the latest dialog carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> details.comic.getIsFollow() == 0);
        assertEquals(details.getString(R.string.details_follow), text(details, R.id.tv_follow));
        assertEquals(0, open("1").comic.getIsFollow());
    }

    @Test
    public void aGuestIsAskedToLogInToFollowOrLike() {
        ComicDetailsActivity details = open("1");
        details.findViewById(R.id.tv_follow).performClick();
        // For a guest, the follow tap opens a dialog whose confirm leads to SMS login, while the
        // like tap goes to login straight away.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        row(details, R.id.rv_comment, 0).findViewById(R.id.ll_like).performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInLikeRaisesTheCount() {
        signIn("u2", "Bob", "tok-bob");
        ComicDetailsActivity details = open("1");
        int position = details.commentAdapter.indexOfComment("c2");
        // The Comment object is kept so that the wait below sees the adapter item change in place.
        Comment comment = details.commentAdapter.items.get(position).getComment();
        int before = comment.getLikeCount();
        row(details, R.id.rv_comment, position).findViewById(R.id.ll_like).performClick();
        waitUntil(() -> comment.isLike() == 1);
        assertEquals(before + 1, comment.getLikeCount());
        // Idling lets the adapter's rebind run before the row is looked up again to read its
        // count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(before + 1),
                ((TextView) row(details, R.id.rv_comment, position).findViewById(R.id.tv_like_count)).getText().toString());
    }

    @Test
    public void aReplyPostedShowsInTheCommentDetails() {
        signIn("u1", "Alice", "tok-alice");
        ComicDetailsActivity details = open("1");
        // The more-replies link on comment c1 opens the comment details screen with that comment's
        // id.
        row(details, R.id.rv_comment, details.commentAdapter.indexOfComment("c1")).findViewById(R.id.tv_reply_more).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals("c1", intent.getStringExtra("commentId"));

        ComicCommentDetailsActivity comment = Robolectric.buildActivity(ComicCommentDetailsActivity.class, intent).setup().get();
        // The comment starts with two replies. Sending one makes three, and the new last row shows
        // the text and the signed-in user's name.
        waitUntil(() -> comment.adapter.getItemCount() == 2);
        ((EditText) comment.findViewById(R.id.et_reply)).setText("Me too");
        comment.findViewById(R.id.tv_reply_send).performClick();
        waitUntil(() -> comment.adapter.getItemCount() == 3);
        View last = row(comment, R.id.rv_replies, 2);
        assertEquals("Me too", ((TextView) last.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Alice", ((TextView) last.findViewById(R.id.tv_nick_name)).getText().toString());
        // The input box is cleared after a successful send.
        assertTrue(((EditText) comment.findViewById(R.id.et_reply)).getText().toString().isEmpty());
    }
}
