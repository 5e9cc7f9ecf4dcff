/*
 * Declares the per-user remote calls: profile info, bind status, the task and sign-in records, a
 * point count over a start and end string, and calls that finish, submit or report a task.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.model.bean.Task;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Every call returns io.reactivex.Observable around a Bean, and callers unwrap the payload from the
 * Bean.
 */
public interface UserApi {
    io.reactivex.Observable<Bean<MyInfo>> fetchMyInfo();

    io.reactivex.Observable<Bean<Object>> fetchBindStatus();

    io.reactivex.Observable<Bean<Task>> fetchTask();

    io.reactivex.Observable<Bean<SignIn>> fetchSignIn();

    io.reactivex.Observable<Bean<Integer>> fetchPoints(String start, String end);

    io.reactivex.Observable<Bean<FinishTaskBean>> finishTask(String s);

    io.reactivex.Observable<Bean<Object>> submitTask(String taskId, String reward);

    /**
     * Unlike fetchSignIn, this takes a code argument; both yield a Bean of SignIn.
     */
    io.reactivex.Observable<Bean<SignIn>> fetchSignInState(String code);


    io.reactivex.Observable<Bean<Object>> reportTask(String taskSerial);
}
