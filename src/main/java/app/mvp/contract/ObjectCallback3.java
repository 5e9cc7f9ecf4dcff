/*
 * Same shape as ObjectCallback: one untyped Bean result or one error.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

public interface ObjectCallback3 {
    void onObject(Bean<Object> result);

    void onError(Throwable throwable);
}
