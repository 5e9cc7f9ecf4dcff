/*
 * Declares the account calls a caller can make against a remote service: sign-in and registration,
 * password and phone changes, verification codes, nickname checks and profile lookups. Every
 * method returns an RxJava 2 Observable of a Bean. Calls whose result carries no data use
 * Bean<Object>, while user lookups yield Bean<UserInfo>.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.SafeInfo;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface AccountApi {
    io.reactivex.Observable<Bean<String>> fetchToken(String name);

    io.reactivex.Observable<Bean<UserInfo>> login(String name, String password);

    io.reactivex.Observable<Bean<Object>> updatePassword(String account, String oldPassword, String newPassword);

    io.reactivex.Observable<Bean<Object>> logout(String tokenId);

    io.reactivex.Observable<Bean<Object>> bindPhone(String phone, String code);

    io.reactivex.Observable<Bean<Object>> sendCode(String phone, int type);

    io.reactivex.Observable<Bean<Object>> deleteAccount(String tel);

    io.reactivex.Observable<Bean<SafeInfo>> fetchSafeInfo();

    /**
     * Takes the same phone and int type pair as sendCode, plus the code to check.
     */
    io.reactivex.Observable<Bean<Object>> verifyCode(String phone, int type, String code);

    io.reactivex.Observable<Bean<Object>> checkName(String name);

    io.reactivex.Observable<Bean<Object>> changeNickname(String nickname, String icon, int sex);

    io.reactivex.Observable<Bean<Object>> unbind(String oldPsw);

    io.reactivex.Observable<Bean<Object>> changePassword(String phone, String newPsw, String code);

    io.reactivex.Observable<Bean<UserInfo>> fetchUser(String expertsId);

    io.reactivex.Observable<Bean<UserInfo>> register(String name, String newPsw);

    io.reactivex.Observable<Bean<UserInfo>> fetchCurrentUser();

    io.reactivex.Observable<Bean<UserInfo>> loginByPassword(String newPsw, String nickname);
}
