/*
 * Declares the message endpoints to Retrofit as form posts: two paged lists, one per message kind,
 * and marking one message read by its id. Each answer arrives wrapped in Bean on an RxJava
 * Observable.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage;
import com.ixnovel.comic.mvvm.model.bean.message.MessageList;
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The signed-in user's messages, a page at a time, each page with the unread count of its kind.
 */
public interface MessageService {
    @FormUrlEncoded
    @POST("message/system")
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("message/interact")
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(@Field("page") int page, @Field("limit") int limit);

    /**
     * id is the message's id as text; the answer carries no typed payload.
     */
    @FormUrlEncoded
    @POST("message/read")
    Observable<Bean<Object>> markRead(@Field("id") String id);
}
