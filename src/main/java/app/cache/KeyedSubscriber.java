package app.cache;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 事件订阅者,用于订阅指定key的事件
 * {@link SubscriberRegistry}
 *
 *
 * @param <T> 实现者我们并不关注泛型的类型，我们关注的是订阅指定key事件的Subscriber
 */
public abstract class KeyedSubscriber<T> implements Observer<T> {

    /**
     * Subscriptions are grouped by this key in SubscriberRegistry.subscribers.
     */
    public final String key;

    public KeyedSubscriber(String mKey) {
        this.key = mKey;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed and are not passed on.
        e.printStackTrace();
    }

    @Override
    public void onSubscribe(Disposable d) {
        SubscriberRegistry registry = SubscriberRegistry.holder.getInstance();
        if (registry != null) {
            String key = this.key;
            // The first subscription for a key creates the CompositeDisposable group. Later ones join the
            // existing group.
            if (registry.subscribers.keySet().contains(key)) {
                CompositeDisposable handler = registry.subscribers.get(key);
                handler.add(d);
            } else {
                CompositeDisposable handler = new CompositeDisposable();
                handler.add(d);
                // 按 key 保存订阅
                registry.subscribers.put(key, handler);
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
