package app.base.ui;

import com.melvitix.tools.bean.Bean;

import app.holder.IndexedHolder;

public final class BeanObserver implements u2099.u18d8.u1871 {

    public final ResultCallback callback;

    public BeanObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @java.lang.Override
    public void ᱏ(u2099.u18d8.u1e7d.u2161_2 d) {
    }

    @java.lang.Override
    public void ᦏ(Object o) {
        // A value that is not a Bean throws ClassCastException here.
        Bean t = (Bean) o;
        // authorization failures are broadcast on the event bus
        if (t.getCode() == 401 || t.getCode() == 402) {
            // The event carries only the code; the Bean itself still goes to onSuccess below.
            IndexedHolder event = new IndexedHolder<>(t.getCode(), null);
            u1fa5.u18d8.u18d8.u1844.ᡄ().ᡱ(event);
        }
        callback.onSuccess(t);
    }

    @java.lang.Override
    public void ᣘ(Throwable e) {
        callback.onError(e);
    }

    @java.lang.Override
    public void Ⅱ() {
    }
}
