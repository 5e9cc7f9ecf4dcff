/*
 * Receiver for two distinct untyped Bean results and one shared error hook.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

public interface ObjectActionCallback {
    void onObject(Bean<Object> result);

    void onSecondObject(Bean<Object> result);

    void onError(Throwable throwable);
}
