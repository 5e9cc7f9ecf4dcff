package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.SafeInfo;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Most methods take only String arguments, so argument order is unchecked by the compiler.
 */
public interface AccountApi {
    u2099.u18d8.u1c4f<Bean<String>> fetchToken(String name);

    u2099.u18d8.u1c4f<Bean<UserInfo>> login(String name, String password);

    /**
     * account, old and new password are all Strings in that order, and any swap compiles.
     */
    u2099.u18d8.u1c4f<Bean<Object>> updatePassword(String account, String oldPassword, String newPassword);

    u2099.u18d8.u1c4f<Bean<Object>> logout(String tokenId);

    u2099.u18d8.u1c4f<Bean<Object>> bindPhone(String phone, String code);

    /**
     * type is an int here, and verifyCode takes the same phone and type pair.
     */
    u2099.u18d8.u1c4f<Bean<Object>> sendCode(String phone, int type);

    u2099.u18d8.u1c4f<Bean<Object>> deleteAccount(String tel);

    u2099.u18d8.u1c4f<Bean<SafeInfo>> fetchSafeInfo();

    /**
     * Takes the same phone and type arguments as sendCode, plus the code.
     */
    u2099.u18d8.u1c4f<Bean<Object>> verifyCode(String phone, int type, String code);

    u2099.u18d8.u1c4f<Bean<Object>> checkName(String name);

    u2099.u18d8.u1c4f<Bean<Object>> changeNickname(String nickname, String icon);

    u2099.u18d8.u1c4f<Bean<Object>> unbind(String oldPsw);

    /**
     * Unlike updatePassword, this takes a phone and a code instead of an account and an old
     * password.
     */
    u2099.u18d8.u1c4f<Bean<Object>> changePassword(String phone, String newPsw, String code);

    u2099.u18d8.u1c4f<Bean<UserInfo>> fetchUser(String expertsId);

    u2099.u18d8.u1c4f<Bean<UserInfo>> register(String name, String newPsw);

    u2099.u18d8.u1c4f<Bean<UserInfo>> fetchCurrentUser();

    /**
     * newPsw comes before nickname, both as Strings.
     */
    u2099.u18d8.u1c4f<Bean<UserInfo>> loginByPassword(String newPsw, String nickname);
}
