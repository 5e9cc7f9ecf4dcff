/*
 * Implements the account contract by mapping each contract method onto one Retrofit call, mostly
 * of AccountApi and a few of UserApi. The names differ between the two sides, so the pairs matter:
 * fetchToken refreshes the token, login signs in by SMS code, changePassword resets a forgotten
 * password with a code, deleteAccount cancels the account, fetchUser signs in with a carrier token
 * and register signs in through a third party. Every method returns the proxy's Observable
 * unchanged, so nothing is sent until it is subscribed.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import com.ixnovel.comic.mvvm.model.bean.SafeInfo;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

/**
 * Serves the contract's AccountApi from the Retrofit AccountApi; logout goes through UserApi,
 * which already has that path.
 */
public final class LoginRepository extends DataBinding implements app.mvp.contract.AccountApi {
    /**
     * Both proxies come from BaseApplication's one Retrofit, so they share its base URL and
     * client.
     */
    public final AccountApi api = BaseApplication.getRetrofit().create(AccountApi.class);
    public final UserApi userApi = BaseApplication.getRetrofit().create(UserApi.class);

    @Override
    public Observable<Bean<String>> fetchToken(String name) {
        return api.refreshToken(name);
    }

    @Override
    public Observable<Bean<UserInfo>> login(String mobile, String code) {
        return api.loginBySms(mobile, code);
    }

    /**
     * account goes out as the mobile field, followed by the old and new passwords.
     */
    @Override
    public Observable<Bean<Object>> updatePassword(String account, String oldPassword, String newPassword) {
        return api.updatePassword(account, oldPassword, newPassword);
    }

    /**
     * UserApi.logout takes no arguments, so tokenId does not reach the request.
     */
    @Override
    public Observable<Bean<Object>> logout(String tokenId) {
        return userApi.logout();
    }

    @Override
    public Observable<Bean<Object>> bindPhone(String phone, String code) {
        return api.bindMobile(phone, code);
    }

    /**
     * Not part of the contract. The parameters arrive as phone, password, code and are re-ordered
     * to the API's mobile, code, password; swapping them here would send the password as the code.
     */
    public Observable<Bean<Object>> changeMobile(String phone, String password, String code) {
        return api.changeMobile(phone, code, password);
    }

    @Override
    public Observable<Bean<Object>> sendCode(String phone, int type) {
        return api.sendCode(phone, type);
    }

    /**
     * tel goes out as the content field of user/cancel.
     */
    @Override
    public Observable<Bean<Object>> deleteAccount(String tel) {
        return api.cancelAccount(tel);
    }

    @Override
    public Observable<Bean<SafeInfo>> fetchSafeInfo() {
        return api.getSafeInfo();
    }

    @Override
    public Observable<Bean<Object>> verifyCode(String phone, int type, String code) {
        return api.verifyCode(phone, type, code);
    }

    @Override
    public Observable<Bean<Object>> checkName(String name) {
        return api.checkName(name);
    }

    @Override
    public Observable<Bean<Object>> changeNickname(String nickname, String icon, int sex) {
        return api.editInfo(nickname, icon, sex);
    }

    /**
     * oldPsw is sent as the password that confirms the unbinding.
     */
    @Override
    public Observable<Bean<Object>> unbind(String oldPsw) {
        return api.unbindMobile(oldPsw);
    }

    /**
     * Goes to forget_password, so it needs a fresh code rather than the old password; the API's
     * order is mobile, password, code, which matches the parameters here.
     */
    @Override
    public Observable<Bean<Object>> changePassword(String phone, String newPsw, String code) {
        return api.resetPassword(phone, newPsw, code);
    }

    /**
     * token is the one-key login token from the carrier page.
     */
    @Override
    public Observable<Bean<UserInfo>> fetchUser(String token) {
        return api.loginByCarrierToken(token);
    }

    /**
     * WeChat passes its auth code as name; QQ passes null and its access token.
     */
    @Override
    public Observable<Bean<UserInfo>> register(String wxCode, String qqToken) {
        return api.loginByThirdParty(wxCode, qqToken);
    }

    @Override
    public Observable<Bean<UserInfo>> fetchCurrentUser() {
        return api.getUserInfo();
    }

    @Override
    public Observable<Bean<UserInfo>> loginByPassword(String mobile, String password) {
        return api.loginByPassword(mobile, password);
    }

    /**
     * The settings page's data (AutoBuyViewModel).
     */
    public Observable<Bean<MyInfo>> myInfo() {
        return userApi.getMyInfo();
    }

    /**
     * value is passed through to UserApi unchanged.
     */
    public Observable<Bean<Object>> autoBuy(String value) {
        return userApi.setAutoBuy(value);
    }
}
