/*
 * Each load puts the data of a code-200 answer into its holder and drops any other answer. Both
 * kinds of post share one holder, so an observer of posted learns the result but not which post it
 * was.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.CommentGateway
import app.service.api.CommentRepository
import com.ixnovel.comic.mvvm.model.bean.comment.CommentDetails
import com.ixnovel.comic.mvvm.model.bean.comment.CommentList
import com.ixnovel.comic.mvvm.model.bean.comment.ReplyList
import com.melvitix.tools.bean.Bean

/**
 * Comments of a comic (details page) and one comment with its replies (comment details page);
 * the screens observe the holders. A post answers in posted, with its code and message.
 */
class CommentViewModel : BasePresenter<Any, CommentGateway>() {
    lateinit var comments: MutableLiveData<List<CommentList>>
    lateinit var detail: MutableLiveData<CommentDetails>
    lateinit var replies: MutableLiveData<ReplyList>
    lateinit var posted: MutableLiveData<Bean<Any>>

    fun getComments(bookId: String, page: Int, limit: Int) {
        // The second argument is always 0 here, and comments keeps its old list when the code is
        // not 200.
        request(model!!.getCommentList(bookId, 0, page, limit)) { if (it.code == 200) comments.value = it.data }
    }

    fun postComment(bookId: String, chapterId: String, content: String) {
        request(model!!.postComment(bookId, chapterId, content)) { posted.value = it }
    }

    fun getDetail(commentId: String, replyId: String?, page: Int, limit: Int) {
        // Detail and replies are two separate requests. Either may answer first, and one can fail
        // while the other fills its holder.
        request(model!!.getCommentDetail(commentId)) { if (it.code == 200) detail.value = it.data }
        // A null replyId is sent as the empty string rather than left out.
        request(model!!.getReplies(commentId, replyId ?: "", page, limit)) { if (it.code == 200) replies.value = it.data }
    }

    fun postReply(commentId: String, replyId: String, toId: String, content: String) {
        request(model!!.postReply(commentId, replyId, toId, content)) { posted.value = it }
    }

    override fun createRepository(): DataBinding {
        comments = MutableLiveData()
        detail = MutableLiveData()
        replies = MutableLiveData()
        posted = MutableLiveData()
        return CommentRepository()
    }
}
