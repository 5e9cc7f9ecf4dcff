/*
 * ViewModel holding a view, a model, a LifecycleOwner and the context through a WeakReference.
 * getContext returns null when no reference is set or when the context has been collected.
 */
package app.base.ui;

import android.content.Context;

import java.lang.ref.WeakReference;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

public abstract class BasePresenter<V , M> extends ViewModel {

    public V view;

    public M model;

    public WeakReference<Context> contextRef;

    public LifecycleOwner helper;

    public final Context getContext() {
        WeakReference<Context> reference = contextRef;
        return reference != null ? reference.get() : null;
    }

    public abstract DataBinding createRepository();
}
