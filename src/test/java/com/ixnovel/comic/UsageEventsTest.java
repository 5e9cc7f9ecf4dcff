/*
 * Robolectric tests of the usage-event path. UI actions and static reporters put ComicReadOwner
 * events on the shared CatalogScrollListener.pending list. EventQueue, whose handler has its own
 * looper, drains that list to the server, whose received events are read through
 * server.sdk.events(). Static state (the activity stack, the pending list and the network) is
 * reset before each test. Server events outlive a test, so tests count from a `before` size rather
 * than from zero. Sends happen only when a test idles the sender's looper, either through
 * idleSender() or through sendNow(), which builds its own queue.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.os.Looper;

import com.alipay.sdk.app.PayResultActivity;
import com.google.gson.JsonObject;
import com.ixnovel.comic.mvvm.view.activity.LauncherActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.activity.bridge.AdReporter;
import app.stats.core.CatalogScrollListener;
import app.stats.core.ClickEvent;
import app.stats.core.ComicReadOwner;
import app.stats.core.EventQueue;
import app.stats.core.LoginAuthListener;
import app.stats.core.PageEvent;
import app.stats.net.state.ConnectionState;
import app.util2.ActivityStack;
import stubs.server.StubServer;

/** Usage events: clicks, page show/hide pairs, named events, the capped queue and its drain. */
@RunWith(RobolectricTestRunner.class)
public class UsageEventsTest extends ServerTestBase {
    @Before
    public void clear() {
        // Activities and queued events are static, so without this clear one test's leftovers
        // would change the next test's counts.
        ActivityStack.activities.clear();
        CatalogScrollListener.pending.clear();
        // The network goes back to Wi-Fi because onA3gNetworkTheSendWaitsFiveSeconds switches it
        // to a mobile network.
        network(ConnectivityManager.TYPE_WIFI, 0);
    }

    private static void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
        // The app's connection state is read again after the shadow changes. The sender then sees
        // the new active network.
        ConnectionState.refresh(RuntimeEnvironment.getApplication());
    }

    private static List<ComicReadOwner> pending() {
        // The lock is taken because the list is shared with the sender. Copying lets a test index
        // the events while the live list may still be drained.
        synchronized (CatalogScrollListener.pending) {
            return new ArrayList<>(CatalogScrollListener.pending);
        }
    }

    /** A later launch: the SDKs (and with them the event sender) start with the launcher. */
    private static void laterLaunch() {
        Context context = RuntimeEnvironment.getApplication();
        // Both the file and the key are named "first start-up". Storing 1L there makes this launch
        // count as a later one.
        context.getSharedPreferences("first start-up", Context.MODE_PRIVATE).edit().putLong("first start-up", 1L).commit();
        Robolectric.buildActivity(LauncherActivity.class).setup().windowFocusChanged(true);
        idleSender();
    }

    private static void idleSender() {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper alone does not run messages posted to EventQueue's handler, which
        // has its own looper.
        shadowOf(EventQueue.instance.handler.getLooper()).idle();
    }

    @Test
    public void clickOnConsentDialogQueuesOneClickEvent() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        // Events queued while the launcher started are dropped, so only the click is counted.
        CatalogScrollListener.pending.clear();

        Dialog welcome = ShadowDialog.getLatestDialog();
        welcome.findViewById(R.id.tv_cancel).performClick();

        List<ComicReadOwner> events = pending();
        assertEquals(1, events.size());
        ClickEvent click = (ClickEvent) events.get(0);
        assertEquals("bav2b_click", click.eventName);
        assertEquals(LauncherActivity.class.getCanonicalName(), click.previousNode);
        // The asserted node path starts with the window kind and ends with the view's class, its
        // sibling index and #id.
        assertTrue(click.currentNode, click.currentNode.startsWith("/DialogWindow/"));
        assertTrue(click.currentNode, click.currentNode.endsWith("TextView[0]#tv_cancel"));
    }

    @Test
    public void pageResumeAndPauseQueueAShowHidePair() throws InterruptedException {
        laterLaunch();
        CatalogScrollListener.pending.clear();

        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class).setup();
        // The 20 ms pause gives the hide event a measurable duration. The show event carries -1,
        // and the hide event's duration must lie between 20 and 999 ms.
        Thread.sleep(20);
        web.pause();

        List<ComicReadOwner> events = pending();
        assertEquals(2, events.size());
        PageEvent show = (PageEvent) events.get(0);
        PageEvent hide = (PageEvent) events.get(1);
        assertEquals(WebViewActivity.class.getName(), show.pageId);
        assertEquals(-1, show.duration);
        assertEquals(show.pageId, hide.pageId);
        assertTrue(hide.duration >= 20 && hide.duration < 1000);
        assertEquals(0, show.freshStart);
    }

    @Test
    public void aSecondLaunchKeepsOneTrackerAndOneSender() {
        laterLaunch();
        EventQueue first = EventQueue.instance;
        // A second launch must reuse the same EventQueue.instance. With two trackers, opening one
        // page would queue two show events instead of the one asserted below.
        laterLaunch();
        assertEquals(first, EventQueue.instance);
        CatalogScrollListener.pending.clear();

        Robolectric.buildActivity(WebViewActivity.class).setup();
        assertEquals(1, pending().size());
    }

    @Test
    public void queueKeepsTheNewest301() {
        // With 305 reports in, the newest 301 are kept: e0 to e3 are dropped, so index 0 is e4 and
        // index 300 is e304.
        for (int i = 0; i < 305; i++) {
            PayResultActivity.PayUtils.reportEvent("e" + i, null, 0);
        }
        List<ComicReadOwner> events = pending();
        assertEquals(301, events.size());
        assertEquals("e4", ((LoginAuthListener) events.get(0)).eventName);
        assertEquals("e304", ((LoginAuthListener) events.get(300)).eventName);
    }

    @Test
    public void adEventsCarryThePlacementName() {
        AdReporter.reportAdShow("readFeedAd");
        // The known placement gives params mapping its name to itself. The unknown one still
        // queues a KsAdShow event, but with params "{}".
        AdReporter.reportAdShow("noSuchPlacement");
        List<ComicReadOwner> events = pending();
        assertEquals("KsAdShow", ((LoginAuthListener) events.get(0)).eventName);
        assertEquals("{\"readFeedAd\":\"readFeedAd\"}", ((LoginAuthListener) events.get(0)).params);
        assertEquals("{}", ((LoginAuthListener) events.get(1)).params);
    }

    @Test
    public void eventsQueuedBeforeTheSdkStartAreSentOnStart() {
        // The launcher's PageShow is queued before the sender starts. Among the events that arrive
        // after `before`, exactly that one PageShow must appear.
        int before = server.sdk.events().size();
        laterLaunch();

        List<String> pageShows = new ArrayList<>();
        for (JsonObject e : server.sdk.events().subList(before, server.sdk.events().size())) {
            if (e.has("eventName") && "PageShow".equals(e.get("eventName").getAsString())) {
                pageShows.add(e.get("params").getAsString());
            }
        }
        assertEquals("[{\"launcherShow\":\"showSuccess\"}]", pageShows.toString());
    }

    /** A sender of the app's own kind, run at once instead of after its interval. */
    private static EventQueue sendNow() {
        EventQueue queue = new EventQueue(RuntimeEnvironment.getApplication());
        // The interval wait is skipped and MSG_SEND is posted. Idling the queue's looper then runs
        // a single send pass on this thread.
        queue.sender.setImmediately();
        queue.handler.sendEmptyMessage(EventQueue.MSG_SEND);
        shadowOf(queue.handler.getLooper()).idle();
        return queue;
    }

    @Test
    public void batchIsSentOldestFirst() {
        int before = server.sdk.events().size();
        LoginAuthListener second = new LoginAuthListener("second", false, null);
        second.setTime(2000L);
        LoginAuthListener first = new LoginAuthListener("first", false, "{\"a\":1}");
        // The events are enqueued newest first (2000, then 1000). The sent batch is ordered by
        // time, so "first" reaches the server ahead of "second".
        first.setTime(1000L);
        EventQueue.enqueue(second);
        EventQueue.enqueue(first);

        EventQueue queue = sendNow();

        // After a successful pass the pending list is empty and failureCount stays 0.
        assertTrue(pending().isEmpty());
        assertEquals(0, queue.sender.failureCount);
        List<JsonObject> got = server.sdk.events();
        assertEquals(before + 2, got.size());
        assertEquals("first", got.get(before).get("eventName").getAsString());
        assertEquals("{\"a\":1}", got.get(before).get("params").getAsString());
        assertEquals("second", got.get(before + 1).get("eventName").getAsString());
    }

    @Test
    public void onA3gNetworkTheSendWaitsFiveSeconds() {
        // UMTS is a 3G type. The pass then sends nothing, the event stays pending, and the next
        // run is more than 4000 ms and at most 5000 ms away.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        int before = server.sdk.events().size();
        PayResultActivity.PayUtils.reportEvent("later", null, 0);

        EventQueue queue = sendNow();

        assertEquals(1, pending().size());
        assertEquals(before, server.sdk.events().size());
        long wait = queue.sender.computeNextTime() - System.currentTimeMillis();
        assertTrue(String.valueOf(wait), wait > 4000 && wait <= 5000);
    }

    @Test
    public void failedSendKeepsTheBatchAndBacksOff() throws IOException {
        int port = server.port();
        // Stopping the server makes the send fail. The port is kept so that the server restarted
        // in finally listens where the app's hosts already point.
        server.stop();
        try {
            PayResultActivity.PayUtils.reportEvent("kept", null, 0);
            EventQueue queue = sendNow();

            assertEquals(1, pending().size());
            assertEquals("kept", ((LoginAuthListener) pending().get(0)).eventName);
            assertEquals(1, queue.sender.failureCount);
            // One failure moves the next run to 15000 ms after lastRunTime, and the batch stays
            // queued.
            assertEquals(queue.sender.lastRunTime + 15000, queue.sender.computeNextTime());
        } finally {
            server = StubServer.start(port);
        }
    }
}
