/*
 * Runs as a BackoffTask over the shared pending list: canRun reports whether anything waits and
 * execute sends it. Retries use backoff intervals of 15, 30 and 60 seconds and a base interval of
 * 60 seconds. execute copies and clears the list under its lock, sorts the copy with the queue as
 * comparator, and posts a JSON body made of an app-info header and the Gson-serialised events. It
 * answers true when nothing was waiting or the post succeeded, and false after putting the batch
 * back.
 */
package app.stats.core;

import android.content.Context;

import com.google.gson.Gson;
import com.ixnovel.comic.app.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

import app.core.BaseApplication;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Drains the event queue: takes every waiting event, oldest first, and posts them in one batch to
 * "app_log" on the app's server. A failed post puts the batch back for the next try.
 */
public final class EventSender extends BackoffTask {

    /**
     * Must be the App instance, because execute casts it to read baseHeader.
     */
    public final Context context;

    public EventSender(EventQueue queue, Context context) {
        super(queue);
        this.context = context;
    }

    @Override
    public boolean execute() {
        LinkedList<ComicReadOwner> pending = CatalogScrollListener.pending;
        ArrayList<ComicReadOwner> batch;
        synchronized (pending) {
            // Copying and clearing under the lock lets other threads keep adding events while the
            // post runs outside it.
            batch = new ArrayList<ComicReadOwner>(pending);
            pending.clear();
        }
        if (batch.isEmpty()) {
            return true;
        }
        // The queue doubles as the comparator, so its ordering decides the order of the posted
        // array.
        Collections.sort(batch, queue);
        try {
            App.BaseHeader base = ((App) context).baseHeader;
            JSONObject header = RequestParams.buildAppInfo(base.applicationId, base.versionName);
            header.put("device_id", base.deviceId);
            JSONObject body = new JSONObject();
            body.put("header", header);
            // Gson writes each event's fields, and the text is parsed again so that it nests as a
            // JSON array rather than as a string.
            body.put("event", new JSONArray(new Gson().toJson(batch)));

            // Starts from the Retrofit base URL, so the logs go to the same server as the API
            // calls.
            HttpUrl.Builder url = BaseApplication.getRetrofit().baseUrl().newBuilder().addPathSegment("app_log");
            // Only the header values named in COMMON_PARAMS are copied into the query, and only
            // when present.
            for (String name : RequestParams.COMMON_PARAMS) {
                if (header.has(name)) {
                    url.addQueryParameter(name, header.getString(name));
                }
            }
            Request request = new Request.Builder().url(url.build())
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                    .build();
            // A synchronous call on the current thread, made through Retrofit's own call factory
            // so the same client serves it.
            Response response = BaseApplication.getRetrofit().callFactory().newCall(request).execute();
            // Closing before isSuccessful is fine: the status code stays readable after the body
            // is released.
            response.close();
            if (response.isSuccessful()) {
                return true;
            }
        } catch (Exception e) {
            // fall through: the batch goes back to the queue
        }
        synchronized (pending) {
            // Index 0 keeps the batch ahead of events added during the post; for example, batch
            // [a, b] with new [c] gives [a, b, c].
            pending.addAll(0, batch);
        }
        return false;
    }

    @Override
    public String getName() {
        return "sender";
    }

    @Override
    public boolean canRun() {
        synchronized (CatalogScrollListener.pending) {
            // Read under the lock because producers add events from other threads.
            return !CatalogScrollListener.pending.isEmpty();
        }
    }

    @Override
    public long[] getBackoffIntervals() {
        return new long[]{15000, 30000, 60000};
    }

    @Override
    public long getBaseInterval() {
        return 60000;
    }
}
