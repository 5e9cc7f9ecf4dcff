/*
 * Receiver for a Bean carrying a FinishTaskBean, with a separate hook for failures.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

public interface FinishTaskCallback {
    void onFinishTask(Bean<FinishTaskBean> result);

    void onError(Throwable throwable);
}
