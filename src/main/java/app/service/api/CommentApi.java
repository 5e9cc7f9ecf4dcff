package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.comment.CommentDetails;
import com.ixnovel.comic.mvvm.model.bean.comment.CommentList;
import com.ixnovel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u2099.u18d8.u1c4f;

/**
 * Comment and reply calls; int and boolean fields are sent as their decimal or "true"/"false"
 * text.
 */
public interface CommentApi {
    @FormUrlEncoded
    @POST("comment/post_comment")
    u1c4f<Bean<Object>> postComment(@Field("bookId") String bookId, @Field("chapterId") String chapterId, @Field("content") String content);

    @FormUrlEncoded
    @POST("comment/comment_list")
    u1c4f<Bean<List<CommentList>>> getCommentList(@Field("bookId") String bookId, @Field("type") int type, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("comment/post_reply")
    u1c4f<Bean<Object>> postReply(@Field("commentId") String commentId, @Field("replyId") String replyId, @Field("toId") String toId, @Field("content") String content);

    @FormUrlEncoded
    @POST("comment/comment_detail")
    u1c4f<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String commentId);

    @FormUrlEncoded
    @POST("comment/replies_list")
    u1c4f<Bean<ReplyList>> getReplies(@Field("commentId") String commentId, @Field("anchor") String anchor, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("comment/star_comment")
    u1c4f<Bean<Object>> starComment(@Field("commentId") String commentId, @Field("isLike") boolean isLike);

    @FormUrlEncoded
    @POST("comment/star_reply")
    u1c4f<Bean<Object>> starReply(@Field("replyId") String replyId, @Field("isLike") boolean isLike);
}
