/*
 * Tests the main screen's message page, which has tabs for interactions and system notices. They
 * check paging, unread counts in the tab titles, and that tapping a message marks it read and
 * opens its target. A user is signed in only by setting AdState's uid and token. Data is created
 * or checked through the app's own repositories, against the same server as the screens. The
 * message page is reached through the bottom bar, whose third item is the message page in
 * main.pages.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.ixnovel.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.ixnovel.comic.mvvm.view.activity.MainActivity;
import com.ixnovel.comic.mvvm.view.activity.MessageDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ad.AdState;
import app.holder.IndexedHolder;
import app.home.MessageFragment;
import app.home.MessageInteractFragment;
import app.home.MessageSystemFragment;
import app.service.api.CommentRepository;
import app.service.api.MessageRepository;
import app.ui.binding.SpringRecyclerBinding;
import app.util2.ActivityStack;

/** The message page of the main screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends ServerTestBase {
    /**
     * The activity stack is static and would otherwise hold screens started by earlier tests.
     */
    @Before
    public void setUp() {
        ActivityStack.activities.clear();
    }

    /**
     * Sets the uid and token that the app's requests send, with no login request.
     */
    static void signIn(String uid, String token) {
        AdState.uid = uid;
        AdState.token = token;
    }

    /** The main screen with the message page chosen on the bottom bar. */
    static MessageFragment openMessages(MainActivity main) {
        main.binding.navigationBar.items.get(2).view.performClick();
        // Idling the main looper lets the page switch and fragment creation run before the page is
        // read from main.pages.
        shadowOf(Looper.getMainLooper()).idle();
        return (MessageFragment) main.pages.get(2);
    }

    /**
     * getChildAt counts the child views on screen, so a position matches an adapter position only
     * for an unscrolled list.
     */
    static View row(SpringRecyclerBinding list, int position) {
        return list.recyclerView.getChildAt(position);
    }

    static String tab(MessageFragment page, int index) {
        return String.valueOf(page.mBinding.tabLayout.getTabAt(index).getText());
    }

    @Test
    public void interactionsPageByThirtyCountUnreadAndATapMarksReadAndOpensTheComment() {
        // Bob answers Alice's comment c2 31 times, through the app's own client.
        signIn("u2", "tok-bob");
        // The repository posts replies as whoever uid and token name at the time, here Bob.
        CommentRepository comments = new CommentRepository();
        for (int i = 0; i < 31; i++) {
            // Replies are numbered 0 to 30, so the newest one is "reply 30".
            assertEquals(200, comments.postReply("c2", "", "", "reply " + i).blockingFirst().getCode());
        }
        signIn("u1", "tok-alice");
        // Signing in as Alice only after the posting makes the screen load her messages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment page = openMessages(main);
        MessageInteractFragment interact = page.interactFragment;
        // The first page holds 30 of Alice's 34 messages, while unreadCount counts all 34.
        Screens.waitUntil(() -> interact.adapter != null && interact.adapter.getItemCount() == 30);
        // Alice has 34: the 31 replies, a like on her comment, a like on her reply, Bob's answer.
        assertEquals(30, interact.adapter.getItemCount());
        assertEquals(34, interact.unreadCount);
        assertEquals("互动 (34)", tab(page, 0));

        // Load more appends page 2; a refresh replaces everything with page 1 again.
        SpringRecyclerBinding list = (SpringRecyclerBinding) interact.mBinding;
        // Load more brings page 2 with the other 4 items: 30 + 4 = 34.
        list.footerLayout.listener.onLoadMore();
        Screens.waitUntil(() -> interact.adapter.getItemCount() == 34);
        assertEquals(34, interact.adapter.getItemCount());
        // A refresh reloads page 1 alone, so the 4 items from page 2 are dropped.
        list.footerLayout.listener.onRefresh();
        Screens.waitUntil(() -> interact.adapter.getItemCount() == 30);
        assertEquals(30, interact.adapter.getItemCount());

        InteractMessage first = interact.adapter.items.get(0);
        // The newest item is Bob's last reply, and its type is 4.
        assertEquals(4, first.getType());
        assertEquals("reply 30", first.getFromContent());
        row(list, 0).performClick();
        // The comment screen gets the parent comment's id and the reply's own id.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ComicCommentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c2", details.getStringExtra("commentId"));
        assertEquals(first.getId(), details.getStringExtra("replyId"));
        // After the tap the count is of the rows shown: 29 of the 30 are still unread.
        Screens.waitUntil(() -> interact.unreadCount == 29);
        // Tapping marks the item read in place and hides its unread dot. The tab then counts the
        // 29 unread rows of the 30 shown, not the total on the server.
        assertEquals(1, first.isRead());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.v_unread).getVisibility());
        assertEquals("互动 (29)", tab(page, 0));
        // The stand-in keeps it read: 33 of all 34 are unread.
        assertEquals(Integer.valueOf(33), new MessageRepository().getInteractMessages(1, 30).blockingFirst().getData().getUnread());
    }

    @Test
    public void aSystemMessageTapMarksItReadAndOpensItsDetails() {
        signIn("u3", "tok-carol");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageFragment page = openMessages(main);
        // The page is moved to the second tab before the system fragment and its list are read.
        page.mBinding.viewPager.setCurrentItem(1);
        MessageSystemFragment system = page.systemFragment;
        Screens.waitUntil(() -> system.adapter != null && system.adapter.getItemCount() == 2);
        assertEquals(2, system.unreadCount);
        assertEquals("通知 (2)", tab(page, 1));
        // Carol has no comments, so her interaction list is empty.
        SpringRecyclerBinding interact = (SpringRecyclerBinding) page.interactFragment.mBinding;
        // The interaction list is shown empty, and its tab title has no count in brackets.
        Screens.waitUntil(() -> interact.container.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, interact.container.getVisibility());
        assertEquals("互动", tab(page, 0));

        // The first item is the newest notice.
        SystemMessage newest = system.adapter.items.get(0);
        assertEquals("New chapters", newest.getTitle());
        system.mBinding.list.getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping also lowers the local count to 1, and the repository check below shows the
        // server now counts 1 as well.
        Screens.waitUntil(() -> system.unreadCount == 1);
        assertEquals("通知 (1)", tab(page, 1));
        assertEquals(Integer.valueOf(1), new MessageRepository().getSystemMessages(1, 30).blockingFirst().getData().getUnread());

        // The details screen shows the message that came with the tap's intent.
        MessageDetailsActivity shown = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        assertEquals("Sky Harbor has a new chapter this week.", shown.message.getContent());
    }

    /**
     * Collects the index of each IndexedHolder posted to the default EventBus, in order.
     */
    public static class Events {
        final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(IndexedHolder<?> event) {
            seen.add(event.index);
        }
    }

    @Test
    public void offlineTapPostsEvent99LeavesTheMessageUnreadAndStillOpensTheComment() {
        signIn("u2", "tok-bob");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageInteractFragment interact = openMessages(main).interactFragment;
        Screens.waitUntil(() -> interact.adapter != null && interact.adapter.getItemCount() == 2);
        int unread = interact.unreadCount;
        Events events = new Events();
        // The default EventBus is shared by the whole app, so the subscriber is registered only
        // for the tap and unregistered right after.
        EventBus.getDefault().register(events);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(cm).setActiveNetworkInfo(null);

        row((SpringRecyclerBinding) interact.mBinding, 0).performClick();
        // Idling lets the tap's posts run before the subscriber is removed.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(events);
        // Exactly one event, with index 99, is posted. The item stays unread and the count does
        // not change.
        assertEquals(List.of(99), events.seen);
        assertEquals(0, interact.adapter.items.get(0).isRead());
        assertEquals(unread, interact.unreadCount);
        // The comment screen is still started while offline.
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }
}
