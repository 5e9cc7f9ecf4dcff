/*
 * Implements the contract's UserApi by returning, unchanged, the observable of a Retrofit service
 * built from the application's shared Retrofit instance, so every method is a one-line
 * pass-through with no caching, mapping or error handling. Nothing is sent when a method returns.
 * With Retrofit's RxJava adapter the call goes out only when the observable is subscribed, which
 * the view models' request helper does on the io scheduler.
 */
package app.comic.mvp.feature.repository;

import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.model.bean.Task;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import app.base.ui.DataBinding;
import app.core.BaseApplication;
import app.mvp.contract.UserApi;
import io.reactivex.Observable;

/**
 * Serves the contract's UserApi (welfare tasks, sign-in and the user's own settings) by
 * forwarding each call to the Retrofit UserApi method of the same shape.
 */
public final class TaskRepository extends DataBinding implements UserApi {
    /**
     * Built once for each repository instance, so each TaskRepository gets its own proxy of the
     * same Retrofit service.
     */
    public final app.service.api.UserApi api = BaseApplication.getRetrofit().create(app.service.api.UserApi.class);

    @Override
    public Observable<Bean<MyInfo>> fetchMyInfo() {
        return api.getMyInfo();
    }

    @Override
    public Observable<Bean<Object>> fetchBindStatus() {
        return api.logout();
    }

    @Override
    public Observable<Bean<Task>> fetchTask() {
        return api.getTaskList();
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignIn() {
        return api.getSignDetail();
    }

    @Override
    public Observable<Bean<Integer>> fetchPoints(String start, String end) {
        return api.addGold(start, end);
    }

    @Override
    public Observable<Bean<FinishTaskBean>> finishTask(String s) {
        return api.finishTask(s);
    }

    @Override
    public Observable<Bean<Object>> submitTask(String taskId, String reward) {
        return api.submitFeedback(taskId, reward);
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignInState(String code) {
        return api.signIn(code);
    }

    @Override
    public Observable<Bean<Object>> reportTask(String taskSerial) {
        return api.setAutoBuy(taskSerial);
    }
}
