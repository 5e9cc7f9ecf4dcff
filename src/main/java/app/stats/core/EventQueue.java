package app.stats.core;

import android.os.Handler;
import android.os.Message;

import java.util.Comparator;
import java.util.LinkedList;

import app.util.Defaults;

public class EventQueue
        implements Handler.Callback, Comparator<ComicReadOwner> {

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
        return false;
    }

    // Orders events by start time, oldest first.
    @Override
    public int compare(ComicReadOwner a, ComicReadOwner b) {
        return Long.compare(a.startTime, b.startTime);
    }
}
