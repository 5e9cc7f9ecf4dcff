/*
 * RxJava Observer that hands each emitted item to a ResultCallback as a Bean and passes each error
 * to onError. Subscription and completion are ignored.
 */
package app.base.ui;

import com.melvitix.tools.bean.Bean;

import app.holder.IndexedHolder;

public final class BeanObserver implements io.reactivex.Observer {

    public final ResultCallback callback;

    public BeanObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @java.lang.Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
    }

    @java.lang.Override
    public void onNext(Object o) {
        Bean t = (Bean) o;
        // authorization failures are broadcast on the event bus
        if (t.getCode() == 401 || t.getCode() == 402) {
            IndexedHolder event = new IndexedHolder<>(t.getCode(), null);
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
        }
        callback.onSuccess(t);
    }

    @java.lang.Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @java.lang.Override
    public void onComplete() {
    }
}
