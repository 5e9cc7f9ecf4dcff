/*
 * Declares the comment and reply endpoints as form-encoded POSTs whose field names are the
 * server's camelCase keys. Write calls return an untyped Bean<Object>, while lists and details
 * come back as typed beans. The list calls page through results with page and limit ints.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.comment.CommentDetails;
import com.ixnovel.comic.mvvm.model.bean.comment.CommentList;
import com.ixnovel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface CommentApi {
    @FormUrlEncoded
    @POST("comment/post_comment")
    Observable<Bean<Object>> postComment(@Field("bookId") String bookId, @Field("chapterId") String chapterId, @Field("content") String content);

    @FormUrlEncoded
    @POST("comment/comment_list")
    Observable<Bean<List<CommentList>>> getCommentList(@Field("bookId") String bookId, @Field("type") int type, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("comment/post_reply")
    Observable<Bean<Object>> postReply(@Field("commentId") String commentId, @Field("replyId") String replyId, @Field("toId") String toId, @Field("content") String content);

    @FormUrlEncoded
    @POST("comment/comment_detail")
    Observable<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String commentId);

    /**
     * The anchor String is sent as its own form field alongside page and limit, and a null anchor
     * is dropped from the form.
     */
    @FormUrlEncoded
    @POST("comment/replies_list")
    Observable<Bean<ReplyList>> getReplies(@Field("commentId") String commentId, @Field("anchor") String anchor, @Field("page") int page, @Field("limit") int limit);

    /**
     * isLike is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("comment/star_comment")
    Observable<Bean<Object>> starComment(@Field("commentId") String commentId, @Field("isLike") boolean isLike);

    @FormUrlEncoded
    @POST("comment/star_reply")
    Observable<Bean<Object>> starReply(@Field("replyId") String replyId, @Field("isLike") boolean isLike);
}
