/*
 * Serves the CommentGateway contract by forwarding each call, with its arguments in the same
 * order, to a Retrofit proxy of CommentApi. The Observables are returned untouched, so
 * subscribing, threading and error handling all stay with the caller.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.CommentGateway;
import com.ixnovel.comic.mvvm.model.bean.comment.CommentDetails;
import com.ixnovel.comic.mvvm.model.bean.comment.CommentList;
import com.ixnovel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

public final class CommentRepository extends DataBinding implements CommentGateway {
    /**
     * The proxy is created during construction from the application's Retrofit instance, so that
     * instance must be ready before this repository is built.
     */
    public final CommentApi api = BaseApplication.getRetrofit().create(CommentApi.class);

    @Override
    public Observable<Bean<Object>> postComment(String bookId, String chapterId, String content) {
        return api.postComment(bookId, chapterId, content);
    }

    @Override
    public Observable<Bean<List<CommentList>>> getCommentList(String bookId, int type, int page, int limit) {
        return api.getCommentList(bookId, type, page, limit);
    }

    @Override
    public Observable<Bean<Object>> postReply(String commentId, String replyId, String toId, String content) {
        return api.postReply(commentId, replyId, toId, content);
    }

    @Override
    public Observable<Bean<CommentDetails>> getCommentDetail(String commentId) {
        return api.getCommentDetail(commentId);
    }

    @Override
    public Observable<Bean<ReplyList>> getReplies(String commentId, String anchor, int page, int limit) {
        // page and limit are passed through unchecked, so zero or negative values reach the server
        // as they are.
        return api.getReplies(commentId, anchor, page, limit);
    }

    @Override
    public Observable<Bean<Object>> starComment(String commentId, boolean isLike) {
        return api.starComment(commentId, isLike);
    }
}
