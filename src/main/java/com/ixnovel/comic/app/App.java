package com.ixnovel.comic.app;

import android.content.Context;

import com.ixnovel.comic.mvvm.model.bean.dto.DaoMaster;
import com.kwad.sdk.api.KsAdSDK;

import app.comic.database.DaoSessionHolder;
import app.comic.database.MigrationOpenHelper;
import app.core.BaseApplication;

/**
 * The application class. BaseApplication.onCreate fills baseHeader and builds the HTTP client;
 * this class opens the database and, once the user has agreed to the terms, starts the SDKs.
 */
public final class App extends BaseApplication {

    /**
     * Sent with every request by HeaderInterceptor.
     */
    public final BaseHeader baseHeader = new BaseHeader();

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
        super.onCreate();
        DaoSessionHolder.session = new DaoMaster(new MigrationOpenHelper(this, "comic.db").getWritableDb()).newSession();
    }

    /**
     * Called by LauncherActivity only after the terms are accepted.
     */
    public static void initSdks(Context context) {
        KsAdSDK.init(context.getApplicationContext());
    }
}
