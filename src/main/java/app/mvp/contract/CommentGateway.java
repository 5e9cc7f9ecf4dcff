/*
 * Declares the comment calls a presenter makes, each returning an RxJava Observable of the
 * server's Bean wrapper. They cover posting and listing a book's comments, replying, reading one
 * comment, paging its replies and starring it. The list and the replies are each paged by page
 * number and limit.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.comment.CommentDetails;
import com.ixnovel.comic.mvvm.model.bean.comment.CommentList;
import com.ixnovel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * Comments of a comic and their replies.
 */
public interface CommentGateway {
    io.reactivex.Observable<Bean<Object>> postComment(String bookId, String chapterId, String content);

    io.reactivex.Observable<Bean<List<CommentList>>> getCommentList(String bookId, int type, int page, int limit);

    io.reactivex.Observable<Bean<Object>> postReply(String commentId, String replyId, String toId, String content);

    io.reactivex.Observable<Bean<CommentDetails>> getCommentDetail(String commentId);

    io.reactivex.Observable<Bean<ReplyList>> getReplies(String commentId, String anchor, int page, int limit);

    io.reactivex.Observable<Bean<Object>> starComment(String commentId, boolean isLike);
}
