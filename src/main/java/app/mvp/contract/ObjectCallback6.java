/*
 * Receiver with an untyped Bean hook and a Throwable hook, nothing else.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

public interface ObjectCallback6 {
    void onObject(Bean<Object> result);

    void onError(Throwable throwable);
}
