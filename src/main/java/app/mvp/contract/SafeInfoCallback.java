/*
 * Receiver for a Bean of SafeInfo, two further untyped Bean results arriving through separate
 * methods, and one error hook.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

public interface SafeInfoCallback {
    void onSafeInfo(Bean<SafeInfo> result);

    void onObject(Bean<Object> result);

    void onSecondObject(Bean<Object> result);

    void onError(Throwable throwable);
}
