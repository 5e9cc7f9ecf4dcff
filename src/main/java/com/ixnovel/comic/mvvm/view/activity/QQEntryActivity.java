/*
 * Runs only the QQ login flow. It stores a response handler in the static App.store, starts the
 * SDK login with it, and routes the SDK's activity result back through that same handler. The
 * token from the handler's JSON goes to the user view model. An SDK error or completion, login
 * event 103, or a view model error closes the activity.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Intent;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.activity.bridge.ToastUtils;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.UserViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.StringPairCallback2;
import app.mvp.contract.UserInfoCallback;
import app.network.json.JsonResponseHandler;
import app.platform.callback.UiError;
import app.sdk.SdkHelper;

/**
 * QQ login: asks the QQ SDK to authorize, hands its access token to UserViewModel (the server
 * logs the QQ account in, event 103 "QQ"), and closes when the login ends or is cancelled.
 */
public final class QQEntryActivity extends BaseActivity implements UserInfoCallback {
    /**
     * Created as a UserViewModel in initViews and driven only through this callback type.
     */
    public StringPairCallback2 userViewModel;

    @Override
    public void initViews() {
        userViewModel = ViewModelHelper.getViewModel(this, UserViewModel.class);
        // Kept in a static so onActivityResult can hand the same handler to SdkHelper; it must be
        // set before the login call below.
        App.store = new JsonResponseHandler() {
            @Override
            public void handleJson(JSONObject json) {
                // optString yields an empty string, never null, when the JSON has no access_token.
                userViewModel.onPair(null, json.optString("access_token"));
            }

            @Override
            public void onError(UiError uiError) {
                super.onError(uiError);
                finish();
            }

            @Override
            public void onComplete() {
                finish();
            }
        };
        App.tencent.login(this, "all", App.store);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is passed to the SDK helper; every result still reaches super.
        if (requestCode == 11101) {
            SdkHelper.handleActivityResult(requestCode, resultCode, data, App.store);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        if (event.index == 103) {
            finish();
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> result) {
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.showToast(throwable.getMessage());
        finish();
    }
}
