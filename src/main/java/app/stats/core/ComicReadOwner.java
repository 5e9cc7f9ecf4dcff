/*
 * Root of the event types: it carries the start timestamp and a public clone that subclasses
 * inherit, so an event can be copied before its fields change.
 */
package app.stats.core;

/**
 * Base of every tracked event. startTime stays 0 until setTime, or a subclass, stamps it.
 */
public class ComicReadOwner implements Cloneable {

    /**
     * Milliseconds as given to setTime; LoginAuthListener passes System.currentTimeMillis().
     */
    public long startTime;

    public void setTime(long time) {
        startTime = time;
    }

    /**
     * Shallow copy: the copy shares the original's field values, lists included.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached.
            throw new AssertionError(e);
        }
    }
}
