/*
 * Receiver for one untyped Bean result, or the Throwable that replaced it.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

public interface ObjectCallback {
    void onObject(Bean<Object> result);

    void onError(Throwable throwable);
}
