package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.model.bean.Task;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Every call returns u2099.u18d8.u1c4f around a Bean, and callers unwrap the payload from the
 * Bean.
 */
public interface UserApi {
    u2099.u18d8.u1c4f<Bean<MyInfo>> fetchMyInfo();

    u2099.u18d8.u1c4f<Bean<Object>> fetchBindStatus();

    u2099.u18d8.u1c4f<Bean<Task>> fetchTask();

    u2099.u18d8.u1c4f<Bean<SignIn>> fetchSignIn();

    /**
     * start and end are plain strings, and no format or order between them is checked here.
     */
    u2099.u18d8.u1c4f<Bean<Integer>> fetchPoints(String start, String end);

    u2099.u18d8.u1c4f<Bean<FinishTaskBean>> finishTask(String s);

    /**
     * Both arguments are Strings, so swapping taskId and reward still compiles.
     */
    u2099.u18d8.u1c4f<Bean<Object>> submitTask(String taskId, String reward);

    u2099.u18d8.u1c4f<Bean<SignIn>> fetchSignInState(String code);


    u2099.u18d8.u1c4f<Bean<Object>> reportTask(String taskSerial);
}
