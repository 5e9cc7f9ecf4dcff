/*
 * One static list shared by the tracking code. Every use locks on the list object itself, as
 * EventSender does, because LinkedList has no locking of its own.
 */
package app.stats.core;

import java.util.LinkedList;

/**
 * Holds the events waiting to be sent, oldest first. EventQueue fills it under its lock.
 */
public final class CatalogScrollListener {

    public static final LinkedList<ComicReadOwner> pending = new LinkedList<ComicReadOwner>();
}
