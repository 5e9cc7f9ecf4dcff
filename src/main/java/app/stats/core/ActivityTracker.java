/*
 * Records page views from activity lifecycle callbacks. On resume it builds a PageEvent with the
 * page id, title, path (from the PagePath annotation, or the canonical class name), the last
 * paused page as referrer, and the previous event's title and path, then enqueues it. On pause it
 * enqueues a second record carrying the measured duration. Static fields link the callbacks:
 * createdActivities sets freshStart on the next resume, and startedCount clears the referrer once
 * every started activity has stopped.
 */
package app.stats.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import app.stats.api.annotation.PagePath;
import app.util.text.StringHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Set on resume of a non-child activity; cleared on its pause, but only when an event was
     * pending.
     */
    public static Object currentActivity;
    /**
     * Incremented on each start; decremented on stop only while currentPage is set.
     */
    public static int startedCount = 0;
    /**
     * Page id of the last paused page, used as the next resume's referrer; null again once
     * startedCount drops to zero or below.
     */
    public static String currentPage;
    public static long pausedAt;
    /**
     * Most recent resume event; the next resume copies its title and path into lastTitle and
     * lastPath.
     */
    public static PageEvent lastEvent;
    /**
     * Resume event still waiting for its pause; null after the pause has enqueued its closing
     * record.
     */
    public static PageEvent pendingEvent;
    public static Map<Integer, List<PageEvent>> eventsByActivity = new HashMap<Integer, List<PageEvent>>();
    /**
     * Hash codes of activities that were created but not yet resumed or destroyed.
     */
    public static final HashSet<Integer> createdActivities = new HashSet<Integer>(8);

    @Override
    public void onActivityResumed(final Activity activity) {
        String pageName = activity.getClass().getName();
        final long now = System.currentTimeMillis();

        String title = AppSettings.getPageTitle(activity);
        PagePath anno;
        String path;

        // 优先获取注解值
        if (activity.getClass().isAnnotationPresent(PagePath.class)
                && (anno = activity.getClass().getAnnotation(PagePath.class)) != null
                && !TextUtils.isEmpty(anno.path())) {
            path = anno.path();
        } else {
            // getCanonicalName returns null for anonymous and local classes, so path can be null
            // here; the null check when path is stored turns that into "".
            path = activity.getClass().getCanonicalName();
        }

        // Read before this event is built: after pause of A and resume of B, B's referrer is A's
        // page id.
        String referrer = currentPage;

        PageEvent event = new PageEvent();
        event.pageId = !TextUtils.isEmpty("") ? StringHelper.concat(pageName, ":", "") : pageName;
        event.setTime(now);
        // The resume record gets -1; the copy enqueued on pause carries the real duration.
        event.duration = -1;
        event.referrer = referrer == null ? "" : referrer;
        event.title = title == null ? "" : title;
        // Taken before lastEvent is overwritten below, so lastTitle and lastPath describe the
        // previous page.
        PageEvent last = lastEvent;
        event.lastTitle = last != null ? last.title : "";
        event.path = path == null ? "" : path;
        event.lastPath = last != null ? last.path : "";
        EventQueue.enqueue(event);
        lastEvent = event;
        pendingEvent = event;

        // 重启判断
        event.freshStart = !createdActivities.remove(activity.hashCode()) ? 1 : 0;

        // Only top-level activities become currentActivity.
        if (!activity.isChild()) {
            activity.getWindow().getDecorView().hashCode();
            currentActivity = activity;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageEvent event = pendingEvent != null ? pendingEvent : pendingEvent;

        if (event != null) {
            currentPage = event.pageId;
            final long now = System.currentTimeMillis();
            pausedAt = now;

            // The pause record is a clone with its own time and duration, enqueued as a second
            // event.
            PageEvent cloned = (PageEvent) event.clone();
            cloned.setTime(now);

            long duration = now - event.startTime;
            // A zero or negative difference becomes 1000 ms. Example: startTime 10000 and pause at
            // 12500 give 2500.
            cloned.duration = duration > 0 ? duration : 1000;
            EventQueue.enqueue(cloned);

            // A second pause with no resume in between finds no pending event and enqueues
            // nothing.
            pendingEvent = null;
            if (activity != null && !activity.isChild()) {
                currentActivity = null;
            }
        }

    }

    /**
     * Returns the resume event not yet closed by a pause, or null.
     */
    public static PageEvent getPendingEvent() {
        return pendingEvent != null ? pendingEvent : pendingEvent;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        createdActivities.add(activity.hashCode());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // While currentPage is null, stops do not decrement startedCount; at zero or below the
        // referrer and pause time are reset.
        if (currentPage != null) {
            if (--startedCount <= 0) {
                currentPage = null;
                pausedAt = 0;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity destroyed before any resume drops its creation mark here.
        createdActivities.remove(activity.hashCode());
    }

}
