/*
 * Holds a context only through a weak reference, so holding it does not stop that context from
 * being garbage-collected.
 */
package app.share.sdk;

import android.content.Context;

import java.lang.ref.WeakReference;

public class ContextHolder {

    public WeakReference<Context> contextRef;

    public ContextHolder(Context context) {
        contextRef = new WeakReference<>(context);
    }

}
