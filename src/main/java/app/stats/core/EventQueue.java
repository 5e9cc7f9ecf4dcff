package app.stats.core;

import android.os.Handler;

import java.util.Comparator;
import java.util.LinkedList;

public class EventQueue
        implements Handler.Callback, Comparator<ComicReadOwner> {

      public static void enqueue(ComicReadOwner event) {
        long time = event.startTime;
        if (time == 0) {
            int level = LogConfig.level;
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
}
