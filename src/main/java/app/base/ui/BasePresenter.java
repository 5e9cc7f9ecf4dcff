package app.base.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

import u1e4e.u1912.u1e4b;

public abstract class BasePresenter<V , M> extends u1e4b {

    public V view;

    public M model;

    public WeakReference<Context> contextRef;

    public u1e4e.u1912.u182e owner;

    /**
     * Returns null when no context was set or the referenced context has been collected.
     */
    public final Context getContext() {
        WeakReference<Context> reference = contextRef;
        return reference != null ? reference.get() : null;
    }

    public abstract BaseRepository createRepository();
}
