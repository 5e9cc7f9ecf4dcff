package app.mvp.contract;

import com.melvitix.tools.bean.Bean;

/**
 * Success goes through onObject3, not onObject as in the other object callbacks.
 */
public interface ObjectCallback2 {
    void onObject3(Bean<Object> result);

    void onError(Throwable throwable);
}
