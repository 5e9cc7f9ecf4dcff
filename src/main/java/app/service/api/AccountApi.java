/*
 * Describes the account endpoints to Retrofit, which builds an implementation whose calls post to
 * paths relative to its base URL. Each answer is emitted Bean-wrapped on an RxJava Observable. A
 * code from sendCode is later passed, with the same mobile, to verifyCode, loginBySms, bindMobile,
 * changeMobile or resetPassword.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.SafeInfo;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Login and account endpoints. The signed-in user is the one whose token HeaderInterceptor sends;
 * a code from sms/send is good for that mobile and type only.
 */
public interface AccountApi {
    @FormUrlEncoded
    @POST("sms/send")
    Observable<Bean<Object>> sendCode(@Field("mobile") String mobile, @Field("type") int type);

    @FormUrlEncoded
    @POST("sms/verify")
    Observable<Bean<Object>> verifyCode(@Field("mobile") String mobile, @Field("type") int type, @Field("code") String code);

    /**
     * Signs in with an SMS code in place of a password.
     */
    @FormUrlEncoded
    @POST("login/sms")
    Observable<Bean<UserInfo>> loginBySms(@Field("mobile") String mobile, @Field("code") String code);

    @FormUrlEncoded
    @POST("login/password")
    Observable<Bean<UserInfo>> loginByPassword(@Field("mobile") String mobile, @Field("password") String password);

    @FormUrlEncoded
    @POST("login/one_key")
    Observable<Bean<UserInfo>> loginByCarrierToken(@Field("token") String token);

    @FormUrlEncoded
    @POST("login/third")
    Observable<Bean<UserInfo>> loginByThirdParty(@Field("wx_code") String wxCode, @Field("qq_token") String qqToken);

    /**
     * The new token comes back as the Bean's string payload.
     */
    @FormUrlEncoded
    @POST("login/refresh_token")
    Observable<Bean<String>> refreshToken(@Field("username") String username);

    @POST("user/info")
    Observable<Bean<UserInfo>> getUserInfo();

    @POST("user/safe_info")
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * Same path as changeMobile, but it sends no password field.
     */
    @FormUrlEncoded
    @POST("user/bind_mobile")
    Observable<Bean<Object>> bindMobile(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Puts a new mobile in place of the bound one; the account's password confirms it. Refused,
     * the bound mobile stays.
     */
    @FormUrlEncoded
    @POST("user/bind_mobile")
    Observable<Bean<Object>> changeMobile(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);

    /**
     * The password alone confirms this; no code is sent.
     */
    @FormUrlEncoded
    @POST("user/unbind_mobile")
    Observable<Bean<Object>> unbindMobile(@Field("password") String password);

    /**
     * Takes a code from sendCode instead of the old password, so the current password need not be
     * known.
     */
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<Bean<Object>> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    /**
     * Needs the old password instead of a code, unlike resetPassword.
     */
    @FormUrlEncoded
    @POST("user/update_password")
    Observable<Bean<Object>> updatePassword(@Field("mobile") String mobile, @Field("old_password") String oldPassword, @Field("password") String password);

    /**
     * Answers only a Bean<Object>, so the verdict on the name rides on the Bean itself.
     */
    @FormUrlEncoded
    @POST("user/check_name")
    Observable<Bean<Object>> checkName(@Field("username") String username);

    /**
     * All three fields are sent on every call; Retrofit drops a null username or icon from the
     * form.
     */
    @FormUrlEncoded
    @POST("user/edit_info")
    Observable<Bean<Object>> editInfo(@Field("username") String username, @Field("icon") String icon, @Field("sex") int sex);

    /**
     * The one-key login SDK's reports (ReportManager), as JSON text.
     */
    @FormUrlEncoded
    @POST("login/report")
    Observable<Bean<Object>> sdkReport(@Field("data") String data);

    /**
     * content is the only form field sent.
     */
    @FormUrlEncoded
    @POST("user/cancel")
    Observable<Bean<Object>> cancelAccount(@Field("content") String content);
}
