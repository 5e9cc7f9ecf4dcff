/*
 * Sets up process-wide state at startup: the agreement page addresses, the database session, the
 * refresh-view factory and the signed-in user, all before any activity is created. SDK setup is
 * split into initSdks, which waits for consent, and initWxApi, which returns a registered WeChat
 * API on each call. Static fields hold the SDK ids, the QQ instance and its share listener for use
 * across the app.
 */
package com.ixnovel.comic.app;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.oss.OSSClient;
import com.google.gson.reflect.TypeToken;
import com.ixnovel.comic.R;
import com.ixnovel.comic.app.service.AdService;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.ixnovel.comic.mvvm.model.bean.dto.DaoMaster;
import com.kwad.sdk.api.KsAdSDK;
import com.melvitix.tools.bean.Bean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import app.comic.database.DaoSessionHolder;
import app.comic.database.MigrationOpenHelper;
import app.activity.bridge.AuthFlagCallback;
import app.ad.AdState;
import app.activity.bridge.ResultFlagListener;
import app.core.BaseApplication;
import app.login.carrier.AuthSdk;
import app.platform.callback.ResultCallback;
import app.platform.callback.UiError;
import app.activity.bridge.ToastUtils;
import app.stats.core.EventQueue;
import app.util2.PrefsUtils;

/**
 * The application class. BaseApplication.onCreate fills baseHeader and builds the HTTP client;
 * this class opens the database, signs the stored user in again and, once the user has agreed to
 * the terms, starts the SDKs.
 */
public final class App extends BaseApplication {

    /**
     * Sent with every request by HeaderInterceptor.
     */
    public final BaseHeader baseHeader = new BaseHeader();

    /**
     * The object-storage client, built once by OssUploader.
     */
    public static OSSClient sdkHelper;

    /**
     * The app ids the WeChat and QQ SDKs are registered with.
     */
    public static final String WX_APP_ID = System.getProperty("app.wxAppId", "wx0comic0app0id");
    /**
     * Each id is read from a system property once, when the class loads, with a built-in default
     * when the property is unset.
     */
    public static final String QQ_APP_ID = System.getProperty("app.qqAppId", "1100000000");
    /**
     * The one-key login app id; the server opens the one-key tokens sealed with it.
     */
    public static final String ONE_KEY_APP_ID = System.getProperty("app.oneKeyAppId", "comic-one-key");

    /**
     * The QQ SDK, made by initSdks; store is the listener of the QQ login in progress.
     */
    public static Tencent tencent;
    public static ResultCallback store;
    /**
     * Told how a QQ or Qzone share ended; the outcome is shown as a toast.
     */
    public static final ResultCallback shareListener = new ResultCallback() {
        @Override
        public void onResponse(Object response) {
            // Reads the context from tencent, which initSdks creates, so this listener assumes
            // initSdks has already run.
            ToastUtils.showGlobalToast(tencent.context, tencent.context.getString(R.string.share_done));
        }

        @Override
        public void onError(UiError error) {
            ToastUtils.showGlobalToast(tencent.context, tencent.context.getString(R.string.share_failed));
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Public, mutable fields that start as null or 0 until something fills them.
     */
    public static final class BaseHeader {
        public String applicationId;
        public String versionName;
        public int versionCode;
        public String deviceId;
        public String brand;
        public String model;
        public String release;
        public String channel;
        public String os;
        public String mac;
        public String imei;
        public String md5;
        public String appName;
    }

    @Override
    public void onCreate() {
        // Runs first because getRetrofit below needs the client that BaseApplication.onCreate
        // builds.
        super.onCreate();
        // The agreement pages are settings like app.baseUrl, by default pages on the app's server.
        String server = getRetrofit().baseUrl().toString();
        // Retrofit requires its base URL to end in a slash, so appending the relative path yields
        // a page under the API root; a set property replaces the whole address instead.
        AdState.userAgreementUrl = System.getProperty("app.userAgreementUrl", server + "agreement/user.html");
        AdState.privacyPolicyUrl = System.getProperty("app.privacyPolicyUrl", server + "agreement/privacy.html");
        // The session is stored statically before any activity exists, so screens can read
        // DaoSessionHolder.session without opening the database themselves.
        DaoSessionHolder.session = new DaoMaster(new MigrationOpenHelper(this, "comic.db").getWritableDb()).newSession();
        app.refresh.RefreshViewFactory.factory = app.refresh.AnimRefreshView::new;
        // The user stored by the last login is signed in again, as the login paths set it; a
        // guest's value is a Bean with no data, as logging out posts.
        UserInfo user = PrefsUtils.getObject(this, "userInfo", new TypeToken<UserInfo>() {
        });
        Bean<UserInfo> bean = new Bean<>();
        // With nothing stored, getObject returns null and uid, token and userInfo keep their
        // previous values; the empty bean is still posted.
        if (user != null) {
            AdState.uid = String.valueOf(user.getId());
            AdState.token = String.valueOf(user.getAccess_token());
            AdState.userInfo = user;
            // Code 200 together with the user as data is what marks the bean as a signed-in user
            // for observers.
            bean.setCode(200);
            bean.setData(user);
        }
        // setValue delivers synchronously and must run on the main thread, which
        // Application.onCreate does.
        AdState.userInfoLiveData.setValue(bean);
    }

    /**
     * Called by LauncherActivity only after the terms are accepted.
     */
    public static void initSdks(Context context) {
        // The ad SDK is set up before AdService starts, and the service's first command loads
        // reward videos.
        KsAdSDK.init(context.getApplicationContext());
        context.startService(new Intent(context, AdService.class));
        EventQueue.start(context);
        tencent = Tencent.createInstance(QQ_APP_ID, context);
        // One-key login: the carrier is asked for the number now, so the login gate can offer the
        // one-key page (ResultFlagListener sets LoginAuthLauncher.authEnabled on 1022).
        AuthSdk.getInstance().init(context, ONE_KEY_APP_ID, AuthFlagCallback.INSTANCE);
        // getPhoneInfo is called only after init has set the app id and callback.
        AuthSdk.getInstance().getPhoneInfo(ResultFlagListener.instance);
    }

    /**
     * The WeChat SDK, registered with the app id; its sendReq opens WeChat.
     */
    public static IWXAPI initWxApi(Context context) {
        // Creates and registers a new API object on every call; nothing is cached here.
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        return api;
    }
}
