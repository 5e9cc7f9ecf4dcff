/*
 * Handles a tap on a system message: an unread message is first marked read on the server, and the
 * message detail screen then opens in every case. The mark-read request is subscribed on the io
 * scheduler only when a network is available, with results delivered on the main thread through
 * BeanObserver. A code 200 reply flags the message read, hides the item's divider and, if
 * listener3 is set, passes it the count of adapter items still unread. Offline, the request is
 * skipped and an IndexedHolder with code 99 is posted on EventBus.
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
import app.ui.binding.CoverTimeItemBinding
import app.util2.ActivityStack
import app.util2.JsonUtils
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage
import com.ixnovel.comic.mvvm.view.activity.MessageDetailsActivity
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

internal class SystemMessageClickListener(
    private val adapter: SystemMessageAdapter, private val message: SystemMessage,
    private val binding: CoverTimeItemBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        ClickReporter.reportViewClick(v)
        // An isRead of 1 means already read; any other value starts the mark-read request.
        if (message.isRead != 1) {
            val observable = adapter.helper.markRead(message.id)
            val callback: ResultCallback<Bean<Any>> = object : ResultCallback<Bean<Any>> {

                override fun onSuccess(data: Bean<Any>) {
                    if (data.code == 200) {
                        message.isRead = 1
                        binding.divider.visibility = View.GONE
                        if (adapter.listener3 != null) {
                            // The count is taken after this message was set to 1; five unread
                            // items before the tap report 4.
                            var count = 0
                            for (item in adapter.items) {
                                if (item.isRead != 1)
                                    count++
                            }
                            adapter.listener3!!.onItemClick(count)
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
                // Offline, only the code 99 event has an effect, since onError is empty.
                callback.onError(Throwable())
                EventBus.getDefault().post(IndexedHolder(99, null))
            }
        }
        val bundle = Bundle()
        // The whole message goes over as a JSON string under the key data. The result arrives
        // later on the main thread, so isRead here still holds its value from before the tap.
        bundle.putString("data", JsonUtils.toJson(message))
        ActivityStack.startActivityWithExtras(MessageDetailsActivity::class.java, bundle)
    }

}
