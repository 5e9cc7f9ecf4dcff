/*
 * Receiver for a Bean of UserInfo and a Bean of String through separate hooks, plus errors.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserInfoCallback3 {
    void onUserInfo2(Bean<UserInfo> result);

    void onString(Bean<String> result);

    void onError(Throwable throwable);
}
