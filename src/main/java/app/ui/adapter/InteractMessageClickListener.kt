/*
 * Handles a tap on an interaction message: an unread message is first marked read on the server,
 * and the comment detail screen then opens in every case with the message's commentId and replyId.
 * The mark-read request is subscribed on the io scheduler only when a network is available, and
 * its result reaches the main thread through BeanObserver. On code 200 the message is flagged
 * read, the item's divider is hidden, and listener2, if set, receives the number of adapter items
 * still unread. Offline, the request is skipped and an IndexedHolder with code 99 is posted on
 * EventBus.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.analytics.ClickReporter
import app.base.ui.BeanObserver
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.binding.ArticleItemBinding
import app.util2.ActivityStack
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage
import com.ixnovel.comic.mvvm.view.activity.ComicCommentDetailsActivity
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

internal class InteractMessageClickListener(
    private val adapter: InteractMessageAdapter, private val message: InteractMessage,
    private val binding: ArticleItemBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickReporter.reportViewClick(v)
        // An isRead of 1 means already read; any other value triggers the mark-read call.
        if (message.isRead != 1) {
            val observable = adapter.helper.markRead(message.id)
            val callback: ResultCallback<Bean<Any>> = object : ResultCallback<Bean<Any>> {

                override fun onSuccess(data: Bean<Any>) {
                    if (data.code == 200) {
                        message.isRead = 1
                        binding.divider.visibility = View.GONE
                        if (adapter.listener2 != null) {
                            // The count runs after this message was set to 1, so it excludes it;
                            // three unread items before the tap report 2.
                            var count = 0
                            for (item in adapter.items) {
                                if (item.isRead != 1)
                                    count++
                            }
                            adapter.listener2!!.onItemClick(count)
                        }
                    }
                }

                override fun onError(e: Throwable) {}

            }
            val cm =
                adapter.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (cm.activeNetworkInfo?.isAvailable == true) {
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BeanObserver(callback))
            } else {
                // The empty onError makes the offline path a no-op apart from the code 99 event.
                callback.onError(Throwable())
                EventBus.getDefault().post(IndexedHolder(99, null))
            }
        }
        // Navigation starts right after the request is launched, without waiting for its result,
        // so the screen opens even if marking read fails or the device is offline.
        val bundle = Bundle()
        bundle.putString("commentId", message.commentId)
        bundle.putString("replyId", message.replyId)
        ActivityStack.startActivityWithExtras(ComicCommentDetailsActivity::class.java, bundle)
    }
}
