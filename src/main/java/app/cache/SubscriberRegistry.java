/*
 * Holds one shared map from a key to a CompositeDisposable that groups every subscription
 * KeyedSubscriber.onSubscribe records under that key; callers reach it through
 * holder.getInstance().
 */
package app.cache;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 基于键值对的观察者订阅模式
 *
 */
public final class SubscriberRegistry {

    /**
     * 观察者集合
     */
    public final Map<String, CompositeDisposable> subscribers = new HashMap<>();
    public static SubscriberRegistry instance;
    public static final Holder holder = new Holder();

    /**
     * 单例持有者
     */
    public static final class Holder {

        /**
         * Synchronized on the single static holder, so concurrent first calls create only one
         * registry; later calls return that same instance.
         */
        public final synchronized SubscriberRegistry getInstance() {
            if (instance == null) {
                SubscriberRegistry.instance = new SubscriberRegistry();
            }
            return instance;
        }
    }

}
