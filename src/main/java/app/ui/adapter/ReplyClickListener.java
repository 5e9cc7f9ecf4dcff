/*
 * Reports a tap on a reply, then opens ComicCommentDetailsActivity with the reply's parent comment
 * id and its own id in the extras "commentId" and "replyId".
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.comment.Reply;
import com.ixnovel.comic.mvvm.view.activity.ComicCommentDetailsActivity;

import app.analytics.ClickReporter;
import app.util2.ActivityStack;

public final class ReplyClickListener implements View.OnClickListener {
    public final Reply reply;

    /**
     * The Reply is fixed at construction, so the extras come from the reply the listener was
     * created with.
     */
    public ReplyClickListener(Reply reply) {
        this.reply = reply;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("commentId", reply.getCommentId());
        bundle.putString("replyId", reply.getId());
        ActivityStack.INSTANCE.startActivityWithExtras(ComicCommentDetailsActivity.class, bundle);
    }
}
