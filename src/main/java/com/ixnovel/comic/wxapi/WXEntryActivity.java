/*
 * Receives what WeChat delivers in the intent that launches this activity and turns it into either
 * a login request or an immediate close. initViews gets the view model first, then lets the WeChat
 * API dispatch the intent to onReq or onResp. After a login has been started, the activity stays
 * open until an event with index 103 arrives or onError is called.
 */
package com.ixnovel.comic.wxapi;

import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.bridge.ToastUtils;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.UserViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.StringPairCallback2;
import app.mvp.contract.UserInfoCallback;

/**
 * WeChat opens this with its answer to WechatLoginClickListener's SendAuth request: an accepted
 * login hands the auth code to UserViewModel (the server logs the WeChat account in, event 103
 * "WEIXIN"); anything else just closes.
 */
public final class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, UserInfoCallback {
    public StringPairCallback2 userViewModel;

    @Override
    public void initViews() {
        // onResp uses this field, so it has to be set before the intent is handled.
        userViewModel = ViewModelHelper.getViewModel(this, UserViewModel.class);
        // handleIntent returns false when the intent holds nothing the WeChat API can handle, so
        // no response will ever arrive.
        if (!App.initWxApi(this).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Only the auth code is passed on, and the activity stays open while the login runs.
            userViewModel.onPair(((SendAuth.Resp) resp).code, null);
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        // Events with any other index are ignored, so the activity stays open.
        if (event.index == 103) {
            finish();
        }
    }

    @Override
    public void onUserInfo(Bean<UserInfo> result) {
    }

    @Override
    public void onError(Throwable throwable) {
        // The error message is shown before the activity closes, which returns the user to the
        // screen that started the login.
        ToastUtils.showToast(throwable.getMessage());
        finish();
    }
}
