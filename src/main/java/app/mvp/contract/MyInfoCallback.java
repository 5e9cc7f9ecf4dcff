/*
 * Receiver for a Bean carrying MyInfo, or the Throwable raised instead.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

public interface MyInfoCallback {
    void onMyInfo(Bean<MyInfo> result);

    void onError(Throwable throwable);
}
