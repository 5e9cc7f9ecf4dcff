/*
 * Drives file downloads through Robolectric's ShadowDownloadManager, which records each enqueued
 * request and lets the test set its status, total size and bytes so far. A download starts either
 * from WebViewActivity's download listener, reached through the launcher consent dialog's link, or
 * directly as a DownloadTask with a recording callback. Progress is polled on the main looper
 * every 500 ms, so tests advance the looper's clock. The end is signalled by setting a status and
 * then broadcasting ACTION_DOWNLOAD_COMPLETE. setUp clears the static activity stack and the
 * shadow's requests, so ids and counts start fresh in each test.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadTask;
import app.util2.ActivityStack;

/** File download: a web page's download goes to DownloadManager; progress and the end come from its status and show on the page. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private Application app;
    private DownloadManager downloads;
    /**
     * Collects callback events in order, as strings, so the progress test can compare them against
     * one expected list.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        // ActivityStack.activities is static and would otherwise carry activities over from
        // earlier tests.
        ActivityStack.activities.clear();
        // The shadow keeps requests statically. Resetting it makes getRequestCount and the id scan
        // in download start from an empty set.
        ShadowDownloadManager.reset();
        app = RuntimeEnvironment.getApplication();
        downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private ShadowDownloadManager.ShadowRequest request(long id) {
        // The outer shadowOf turns the Request stored under id into its ShadowRequest, whose
        // status and sizes the test can change.
        return shadowOf(shadowOf(downloads).getRequest(id));
    }

    /**
     * Sets the final status first, then broadcasts completion, then idles the main looper so the
     * registered receiver runs and reads that status.
     */
    private void finish(long id, int status) {
        request(id).setStatus(status);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean receiverRegistered(DownloadTask task) {
        // Compares by identity with the task's completeReceiver, to tell whether that very
        // receiver is still registered with the application.
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == task.completeReceiver);
    }

    /** The web page that the first start's consent dialog links to, as the launcher opens it. */
    private WebViewActivity agreementPage() {
        // The consent dialog is read only after the launcher is given window focus.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        launcher.windowFocusChanged(true);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The first clickable span in the consent text is the link that opens the agreement page.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        // Screens.next builds the activity the launcher started, typed as WebViewActivity.
        return Screens.next(launcher.get(), WebViewActivity.class);
    }

    /** Starts a download on the page as WebView hands it on; answers its DownloadManager id. */
    private long download(WebViewActivity page, String url) {
        // The shadow WebView returns the listener the page installed. Calling it imitates WebView
        // passing on a download, with a content disposition naming ch1.zip and a length of 2048.
        shadowOf(page.binding.webView).getDownloadListener().onDownloadStart(url, "ua",
                "attachment; filename=\"ch1.zip\"", "application/zip", 2048);
        // The listener returns no id, so the loop scans upward from 0 to the first id that has a
        // request. After the reset in setUp, only this download can match.
        long id = 0;
        while (shadowOf(downloads).getRequest(id) == null) {
            id++;
        }
        return id;
    }

    @Test
    public void webPageDownloadShowsItsProgressThenItsEnd() {
        WebViewActivity page = agreementPage();
        long id = download(page, "http://127.0.0.1:1/files/ch1.zip");

        // Exactly one request means the listener enqueued the download once.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = request(id);
        assertEquals("ch1.zip", request.getTitle().toString());
        assertEquals("http://127.0.0.1:1/files/ch1.zip", request.getUri().toString());
        // The destination is the public Download directory, with the file name taken from the
        // content disposition.
        assertTrue(request.getDestination().getPath().endsWith("/Download/ch1.zip"));
        // 1024 of 2048 bytes is 50%. Idling 500 ms lets one poll run and write that figure into
        // the page's label.
        request.setTotalSize(2048);
        request.setBytesSoFar(1024);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("下载中 50%", page.binding.label.getText().toString());

        // On success the label returns to the page title, the completion text appears on the page,
        // and no receiver stays registered.
        finish(id, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("用户协议", page.binding.label.getText().toString());
        assertTrue(Screens.hasText(page, "下载完成"));
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    private DownloadTask started() {
        // A task built directly, without a page, so its callbacks can be recorded in order.
        DownloadTask task = new DownloadTask(app, "http://127.0.0.1:1/files/big.zip", "big.zip");
        task.callback = new DownloadTask.DownloadCallback() {
            @Override
            public void onProgress(int progress) {
                seen.add(String.valueOf(progress));
            }

            @Override
            public void onSuccess(String filePath) {
                seen.add("done " + filePath.substring(filePath.lastIndexOf('/') + 1));
            }

            @Override
            public void onFailure(Throwable e) {
                seen.add("failed " + e.getMessage());
            }

            @Override
            public void onCancel() {
                seen.add("cancel");
            }
        };
        // start enqueues the request and sets downloadId, which the test reads next.
        task.start();
        return task;
    }

    @Test
    public void progressIsPolledEveryHalfSecondThenCompletes() {
        DownloadTask task = started();
        ShadowDownloadManager.ShadowRequest request = request(task.downloadId);
        // While the total is unknown (-1) the first poll reports 0. Then 512 of 2048 gives 25, and
        // 2048 of 2048 gives 100.
        request.setTotalSize(-1);
        shadowOf(Looper.getMainLooper()).idle();
        request.setTotalSize(2048);
        request.setBytesSoFar(512);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        request.setBytesSoFar(2048);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Completion adds "done big.zip". After two more seconds of idling, the expected list
        // shows exactly one more 100 after it and nothing else.
        finish(task.downloadId, DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("[0, 25, 100, done big.zip, 100]", seen.toString());
        // Once the task has finished, its receiver must no longer be registered.
        assertTrue(!receiverRegistered(task));
    }

    @Test
    public void webPageDownloadRemovedElsewhereStopsBeingPolled() {
        WebViewActivity page = agreementPage();
        long id = download(page, "http://127.0.0.1:1/files/ch1.zip");
        // The request is removed from DownloadManager outside the page. The next poll must find it
        // gone, restore the title label and leave no receiver.
        downloads.remove(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals("用户协议", page.binding.label.getText().toString());
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }

    @Test
    public void webPageDownloadThatFailsSaysSo() {
        WebViewActivity page = agreementPage();
        long id = download(page, "http://127.0.0.1:1/files/gone.zip");
        // A completion broadcast while the status is still RUNNING must not end the download, so
        // the receiver stays registered.
        request(id).setStatus(DownloadManager.STATUS_RUNNING);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(app).getRegisteredReceivers().size());

        // Only once the status is FAILED does the page show the failure text, restore its title
        // and drop the receiver.
        finish(id, DownloadManager.STATUS_FAILED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.hasText(page, "下载失败"));
        assertTrue(!Screens.hasText(page, "下载完成"));
        assertEquals("用户协议", page.binding.label.getText().toString());
        assertEquals(0, shadowOf(app).getRegisteredReceivers().size());
    }
}
