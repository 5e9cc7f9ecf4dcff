/*
 * refresh calls fetchCurrentUser on the io scheduler and handles the reply on the main thread.
 * Only a 200 reply with data changes anything: the user goes into AdState.userInfo and
 * userInfoLiveData and is saved as JSON. model comes from createRepository, which
 * ViewModelHelper.getViewModel calls, so refresh needs that to have run first.
 */
package app.comic.core.mvvm.viewmodel;

import android.content.Context;

import com.ixnovel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import app.ad.AdState;
import app.base.ui.BasePresenter;
import app.base.ui.BeanObserver;
import app.base.ui.DataBinding;
import app.base.ui.ResultCallback;
import app.mvp.contract.AccountApi;
import app.service.api.LoginRepository;
import app.util2.JsonUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the signed-in user again ("user/info"), e.g. after a purchase, and keeps it as a login
 * does: AdState and the "userInfo" prefs.
 */
public final class UserRefreshViewModel extends BasePresenter<Object, AccountApi> {

    @Override
    public DataBinding createRepository() {
        return new LoginRepository();
    }

    public final void refresh() {
        model.fetchCurrentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeanObserver(new ResultCallback<Bean<UserInfo>>() {
                    @Override
                    public void onSuccess(Bean<UserInfo> bean) {
                        // A 200 reply with null data is ignored, so the current user is never
                        // replaced by null.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            AdState.userInfo = bean.getData();
                            AdState.userInfoLiveData.setValue(bean);
                            // getContext may give null. Then the user in memory is updated, but
                            // the saved prefs keep the old user.
                            Context context = getContext();
                            String userInfo = JsonUtils.toJson(bean.getData());
                            if (context != null && userInfo != null) {
                                // apply writes in the background, so the file may not be on disk
                                // yet when this returns.
                                context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                                        .putString("userInfo", userInfo).apply();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }
}
