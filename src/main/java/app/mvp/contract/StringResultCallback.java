/*
 * Receiver for two separate Bean of String results and one error hook.
 */
package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

public interface StringResultCallback {
    void onString2(Bean<String> result);

    void onError(Throwable throwable);

    void onStringAlt(Bean<String> result);
}
