package app.stats.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Comparator;
import java.util.LinkedList;

import app.stats.net.state.ConnectionState;
import app.util.Defaults;

public class EventQueue
        implements Handler.Callback, Comparator<ComicReadOwner> {

    // The message that runs the sender; it is posted again for the time the sender returns.
    public static final int MSG_SEND = 1;

    /**
     * The running queue, started once per application.
     */
    public static EventQueue instance;

    public final Context context;
    public final Handler handler;
    public final BackoffTask sender;

    public EventQueue(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("stats_sender");
        thread.start();
        handler = new Handler(thread.getLooper(), this);
        sender = new EventSender(this, this.context);
    }

    /**
     * Starts page tracking and the sender. Called after the user has agreed to the terms, on
     * every launch; a second call in the same application returns the running queue.
     */
    public static EventQueue start(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            ConnectionState.refresh(context);
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new ActivityTracker());
            instance = new EventQueue(context);
            instance.handler.sendEmptyMessage(MSG_SEND);
        }
        return instance;
    }

      public static void enqueue(ComicReadOwner event) {
        long time = event.startTime;
        if (time == 0) {
            int level = Defaults.defaultValue;
        }
        LinkedList<ComicReadOwner> pending = CatalogScrollListener.pending;
        synchronized (pending) {
            // The list is shared across threads and locked on itself. Once it holds more than 300
            // events, the oldest is dropped before adding, so it tops out at 301.
            if (pending.size() > 300) {
                pending.poll();
            }
            pending.add(event);
        }
    }

    // A message whose obj is an event joins the queue; any other message is left unhandled.
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof ComicReadOwner) {
            enqueue((ComicReadOwner) msg.obj);
            return true;
        }
        if (msg.what == MSG_SEND) {
            long next = sender.runIfDue();
            handler.sendEmptyMessageDelayed(MSG_SEND, Math.max(0, next - System.currentTimeMillis()));
            return true;
        }
        return false;
    }

    // Orders events by start time, oldest first.
    @Override
    public int compare(ComicReadOwner a, ComicReadOwner b) {
        return Long.compare(a.startTime, b.startTime);
    }
}
