/*
 * Receiver for a Bean carrying UserInfo, with a separate hook for errors.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserInfoCallback {
    void onUserInfo(Bean<UserInfo> result);

    void onError(Throwable throwable);
}
