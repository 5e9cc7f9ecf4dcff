/*
 * The short constructor gives priority 0. Every field but startTime is final, and startTime stays
 * settable through setTime.
 */
package app.stats.core;

/**
 * A named event with optional JSON params, stamped with its creation time.
 */
public class LoginAuthListener extends ComicReadOwner {

    public final String eventName;
    /**
     * true for events the click tracking builds itself, false for events reported by name.
     */
    public final boolean autoTracked;
    public final String params;
    /**
     * 0 unless the four-argument constructor gives another value; this class does not read it.
     */
    public final int priority;

    public LoginAuthListener(String eventName, boolean autoTracked, String params) {
        this(eventName, autoTracked, params, 0);
    }

    public LoginAuthListener(String eventName, boolean autoTracked, String params, int priority) {
        this.eventName = eventName;
        this.autoTracked = autoTracked;
        this.params = params;
        this.priority = priority;
        setTime(System.currentTimeMillis());
    }
}
