/*
 * Downloads a URL through the system DownloadManager into the app's external downloads folder and
 * reports progress, success, failure or cancellation to a DownloadCallback. start() enqueues the
 * request, registers a completion receiver and posts a poller that queries the same download id
 * every 500 ms. The receiver and the poller share the downloadId, downloadManager and finished
 * fields: whichever sees an end state sets finished and unregisters the receiver, and the poller
 * stops reposting itself once finished is true. Both query through downloadManager, so they only
 * work after start() has set it.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import java.io.File;

public final class DownloadTask {
    public final BroadcastReceiver completeReceiver;
    public final Runnable progressPoller;
    public final Handler handler;
    public final Context appContext;
    public final String downloadUrl;
    public final String title;
    /**
     * Set by start() to the destination file's path and handed to onSuccess.
     */
    public String filePath;
    /**
     * May be assigned after construction; the poller checks it on each run and stops reposting
     * while it is null.
     */
    public DownloadCallback callback;
    public long downloadId;
    /**
     * Set when the download succeeds, fails or its row disappears; the poller stops once it is
     * true.
     */
    public boolean finished;
    public DownloadManager downloadManager;

    public DownloadTask(Context context, String url, String title) {
        appContext = context;
        downloadUrl = url;
        this.title = title;
        // Created on the constructing thread, so the poller and the progress callbacks it makes
        // run on that thread's Looper, which must exist there.
        handler = new Handler();
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver re-queries the row for this task's own downloadId instead of
                // reading anything from the intent.
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);

                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));

                    // Only the two end statuses act; any other status leaves the receiver
                    // registered and the poller running.
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            if (callback != null) {
                                // Success is reported before the final onProgress(100), so a
                                // caller sees onSuccess and then 100.
                                callback.onSuccess(filePath);
                            }
                            // 关闭广播
                            context.unregisterReceiver(this);
                            finished = true;
                            if (callback != null) {
                                callback.onProgress(100);
                            }
                            break;

                        case DownloadManager.STATUS_FAILED:
                            if (callback != null) {
                                callback.onFailure(new Exception("下载失败"));
                            }
                            // 关闭广播
                            context.unregisterReceiver(this);
                            finished = true;
                            if (callback != null) {
                                callback.onProgress(100);
                            }
                            break;
                    }
                }

                cursor.close();
            }
        };

        progressPoller = new Runnable() {
            @Override
            public void run() {
                // When finished is set or no callback is present, the runnable returns without
                // reposting, which ends the polling loop.
                if (!finished && callback != null) {
                    int progress = 0;


                    DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                    // 执行查询
                    Cursor cursor = downloadManager.query(query);
                    // An empty result means the download row no longer exists; that is reported as
                    // onCancel after the receiver is unregistered.
                    if (cursor.moveToFirst()) {
                        int pos = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        long totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        long downloadedBytes = cursor.getLong(pos);
                        // Integer percentage: 512 of 2048 bytes gives 25. If the size is not
                        // known yet (0 or -1), progress stays 0.
                        progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
                        cursor.close();
                    } else {
                        cursor.close();
                        finished = true;
                        appContext.unregisterReceiver(completeReceiver);
                        callback.onCancel();
                        return;
                    }

                    callback.onProgress(progress);
                    // 每500ms 查询一次
                    handler.postDelayed(this, 500);
                }
            }
        };
    }

    /**
     * Enqueues the download into the app's external Download folder under the title, registers
     * the completion receiver and starts the progress poll.
     */
    public void start() {
        // downloadManager must be assigned before the receiver and poller run, since both query
        // through it.
        downloadManager = (DownloadManager) appContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The title is used as the file name, so two tasks with the same title target the same
        // path.
        File file = new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), title);
        filePath = file.getPath();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(file));
        // The returned id identifies this download in every later query by the receiver and the
        // poller.
        downloadId = downloadManager.enqueue(request);
        // The download provider is another app, so from API 33 the receiver must be exported.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (Build.VERSION.SDK_INT >= 33) {
            appContext.registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(completeReceiver, filter);
        }
        // Posts the first poll at once; each run then reposts itself after 500 ms until finished.
        handler.post(progressPoller);
    }

    /**
     * Progress values are integer percentages; onProgress(100) follows both onSuccess and
     * onFailure, and onCancel comes only from the poller when the row vanishes.
     */
    public interface DownloadCallback {

        /**
         * @param progress 进度
         */
        void onProgress(int progress);

        /**
         * @param filePath 文件路径
         */
        void onSuccess(String filePath);

        /**
         * @param e 异常
         */
        void onFailure(Throwable e);

        void onCancel();
    }
}
