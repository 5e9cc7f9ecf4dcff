/*
 * Receiver for the fetched Config inside a Bean, or the error instead.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

public interface ConfigCallback {
    void onConfig(Bean<Config> result);

    void onError(Throwable throwable);
}
