package app.cache;

import u2099.u18d8.u1871;
import u2099.u18d8.u1e7d.u18d8;
import u2099.u18d8.u1e7d.u2161_2;

/**
 * 事件订阅者,用于订阅指定key的事件
 * {@link SubscriberRegistry}
 *
 *
 * @param <T> 实现者我们并不关注泛型的类型，我们关注的是订阅指定key事件的Subscriber
 */
public abstract class KeyedSubscriber<T> implements u1871<T> {

    /**
     * Subscriptions are grouped by this key in SubscriberRegistry.subscribers.
     */
    public final String key;

    public KeyedSubscriber(String mKey) {
        this.key = mKey;
    }

    @Override
    public void ᣘ(Throwable e) {
        // Errors are only printed and are not passed on.
        e.printStackTrace();
    }

    @Override
    public void ᱏ(u2161_2 d) {
        SubscriberRegistry registry = SubscriberRegistry.holder.getInstance();
        if (registry != null) {
            String key = this.key;
            // The first subscription for a key creates the u18d8 group. Later ones join the
            // existing group.
            if (registry.subscribers.keySet().contains(key)) {
                u18d8 handler = registry.subscribers.get(key);
                handler.ᱏ(d);
            } else {
                u18d8 handler = new u18d8();
                handler.ᱏ(d);
                // 按 key 保存订阅
                registry.subscribers.put(key, handler);
            }
        }
    }

    @Override
    public void Ⅱ() {

    }
}
