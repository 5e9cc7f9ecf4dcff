/*
 * Receiver for a loaded UserInfo wrapped in a Bean, or the failure instead.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserInfoLoadCallback {
    void onUserInfo(Bean<UserInfo> userInfo);

    void onError(Throwable throwable);
}
