/*
 * Receiver for a Bean list of CommentList items, two untyped Bean results for an action and a
 * submission, and errors.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.comment.CommentList;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CommentListCallback {
    void onActionDone(Bean<Object> result);

    void onCommentList(Bean<List<CommentList>> result);

    void onError(Throwable throwable);

    void onSubmitted(Bean<Object> result);
}
