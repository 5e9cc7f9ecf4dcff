package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.model.bean.Task;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u2099.u18d8.u1c4f;

/**
 * Endpoints for the signed-in user; paths resolve against the Retrofit base URL.
 */
public interface UserApi {
    @POST("task/list")
    u1c4f<Bean<Task>> getTaskList();

    @POST("my/home")
    u1c4f<Bean<MyInfo>> getMyInfo();

    @POST("my/sign_detail")
    u1c4f<Bean<SignIn>> getSignDetail();

    @FormUrlEncoded
    @POST("task/addGold")
    u1c4f<Bean<Integer>> addGold(@Field("taskId") String taskId, @Field("welfare") String welfare);

    @FormUrlEncoded
    @POST("task/finishTask")
    u1c4f<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("about/feedback")
    u1c4f<Bean<Object>> submitFeedback(@Field("content") String content, @Field("email") String email);

    @FormUrlEncoded
    @POST("my/sign")
    u1c4f<Bean<SignIn>> signIn(@Field("welfare") String welfare);

    @FormUrlEncoded
    @POST("my/auto_buy")
    u1c4f<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);

    @POST("logout")
    u1c4f<Bean<Object>> logout();
}
