/*
 * Turns each login SDK report into a LoginInfo and queues its handling on a single-thread
 * executor, so reports are handled one at a time, in the order they were made. upload sends stored
 * records page by page, and each send posts the JSON array [device, records] through Retrofit and
 * waits for the reply. Because send blocks, upload and sendDirect must not run on the main thread.
 */
package app.login.carrier;

import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.BaseApplication;
import app.login.sdk.store.ReportStore;
import app.service.api.AccountApi;
import app.util.ActivityTracker;
import app.util2.JsonUtils;

/**
 * The login SDK's reports: each is made into a LoginInfo and handed to DeviceReportTask, which
 * stores it or sends it at once; stored ones are uploaded reportCount a page (login/report).
 */
public final class ReportManager {
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    public static volatile ReportManager instance;
    public Context context;
    public String appId;
    public ReportStore store;
    /**
     * The number of records in each upload page.
     */
    public long reportCount = 100L;
    /**
     * The most pages one upload sends; when it is 0, upload sends nothing.
     */
    public int pageCount;
    public boolean pending;
    /**
     * A single thread keeps the queued report tasks in order and away from the caller's thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ActivityTracker.TrackerListener trackerListener = new Holder(this);

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    public void report(int code, String carrier, int sessionId, String type, String result, String message, String startTime,
            long cost, long totalCost, String errorCode, String errorDesc, boolean force, boolean failed) {
        // Reports made before a context is set are dropped.
        if (context == null) {
            return;
        }
        LoginInfo info = new LoginInfo();
        // Each argument is stored in the LoginInfo field set on the matching line below, for
        // example code in operator and sessionId in resultCode. Changes must keep this mapping.
        info.operator = String.valueOf(code);
        info.carrier = carrier;
        info.resultCode = String.valueOf(sessionId);
        info.authUrl = type;
        info.networkType = result;
        info.logoUrl = message;
        info.sessionId = startTime;
        info.startTime = cost;
        info.endTime = totalCost;
        info.token = errorCode;
        info.errorMessage = errorDesc;
        info.appId = appId;
        info.packageName = context.getPackageName();
        info.osVersion = Build.VERSION.RELEASE;
        info.deviceModel = Build.MODEL;
        // pending is set before the task is queued, so it is already true while the task waits.
        pending = true;
        executor.execute(new DeviceReportTask(this, info, force));
    }

    public static void sendDirect(ReportManager manager, DeviceInfo device, LoginInfo info) {
        send(device, Collections.singletonList(info));
    }

    public static void upload(ReportManager manager) {
        // Example: with reportCount 100, pageCount 3 and 250 stored records, pages of 100, 100 and
        // 50 are sent, and the loop then stops because the count is 0. With 400 stored, 100 are
        // left for a later upload.
        for (int i = 0; i < manager.pageCount && manager.store.count() > 0; i++) {
            send(manager.store.device, manager.store.take((int) manager.reportCount));
        }
    }

    private static void send(DeviceInfo device, List<LoginInfo> records) {
        // Device and records go out together as one two-element JSON array.
        String data = JsonUtils.toJson(new Object[]{device, records});
        // blockingFirst waits for the reply; a failed request throws to the caller.
        BaseApplication.getRetrofit().create(AccountApi.class).sdkReport(data).blockingFirst();
    }
}
