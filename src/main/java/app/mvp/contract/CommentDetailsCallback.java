/*
 * Receiver for comment detail results: CommentDetails and ReplyList arrive through their own
 * hooks, three further hooks take untyped Bean results for actions and deletion, and one takes
 * errors.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.comment.CommentDetails;
import com.ixnovel.comic.mvvm.model.bean.comment.ReplyList;
import com.melvitix.tools.bean.Bean;

public interface CommentDetailsCallback {

    void onActionDone(Bean<Object> result);

    void onActionSuccess(Bean<Object> result);

    void onCommentDetails(Bean<CommentDetails> result);

    void onDeleted(Bean<Object> result);

    void onReplyList(Bean<ReplyList> result);

    void onError(Throwable throwable);
}
