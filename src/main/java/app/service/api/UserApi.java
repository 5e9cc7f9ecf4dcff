/*
 * Declares the account endpoints: tasks, profile, sign-in, gold rewards, feedback, the auto-buy
 * setting and logout. Calls without parameters are plain POSTs with no form body, while those that
 * take fields are form-encoded.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.FinishTaskBean;
import com.ixnovel.comic.mvvm.model.bean.SignIn;
import com.ixnovel.comic.mvvm.model.bean.Task;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface UserApi {
    @POST("task/list")
    Observable<Bean<Task>> getTaskList();

    @POST("my/home")
    Observable<Bean<MyInfo>> getMyInfo();

    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();

    /**
     * addGold and signIn both send welfare as a String field, and addGold returns a bare Integer
     * inside the Bean.
     */
    @FormUrlEncoded
    @POST("task/addGold")
    Observable<Bean<Integer>> addGold(@Field("taskId") String taskId, @Field("welfare") String welfare);

    @FormUrlEncoded
    @POST("task/finishTask")
    Observable<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("about/feedback")
    Observable<Bean<Object>> submitFeedback(@Field("content") String content, @Field("email") String email);

    @FormUrlEncoded
    @POST("my/sign")
    Observable<Bean<SignIn>> signIn(@Field("welfare") String welfare);

    /**
     * autoBuy is a String rather than a boolean, so the caller chooses the exact text the server
     * receives.
     */
    @FormUrlEncoded
    @POST("my/auto_buy")
    Observable<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);

    @POST("logout")
    Observable<Bean<Object>> logout();
}
