package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.MessageGateway
import app.mvp.contract.MessageView
import app.mvp.contract.PositionCallback2
import app.service.api.MessageRepository
import com.ixnovel.comic.mvvm.model.bean.message.InteractMessage
import com.ixnovel.comic.mvvm.model.bean.message.MessageList
import com.ixnovel.comic.mvvm.model.bean.message.SystemMessage
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The message page's view model: onRangeRemoved(page, limit) loads interaction messages,
 * onRangeChanged(page, limit) system messages and onTextChanged(id) marks one read. Results reach
 * the view through LiveData observed on its lifecycle.
 */
class MessageViewModel : BasePresenter<MessageView, MessageGateway>(), PositionCallback2 {

    lateinit var interactMessages: MutableLiveData<Bean<MessageList<InteractMessage>>>
    lateinit var systemMessages: MutableLiveData<Bean<MessageList<SystemMessage>>>
    lateinit var markRead: MutableLiveData<Bean<Any>>

    override fun createRepository(): DataBinding {
        interactMessages = MutableLiveData()
        interactMessages.observe(helper!!, Observer { view?.handleInteractMessages(it) })
        systemMessages = MutableLiveData()
        systemMessages.observe(helper!!, Observer { view?.handleSystemMessages(it) })
        markRead = MutableLiveData()
        markRead.observe(helper!!, Observer { view?.onObjectResult(it) })
        return MessageRepository()
    }

    override fun onRangeRemoved(positionStart: Int, itemCount: Int) {
        request(model!!.getInteractMessages(positionStart, itemCount), interactMessages)
    }

    override fun onRangeChanged(positionStart: Int, itemCount: Int) {
        request(model!!.getSystemMessages(positionStart, itemCount), systemMessages)
    }

    override fun onTextChanged(text: String) {
        request(model!!.markRead(text), markRead)
    }

    /**
     * Sends the request when a network is available and sets the reply on the LiveData; offline
     * the view gets the error and event 99 is posted.
     */
    private fun <T> request(observable: Observable<T>, result: MutableLiveData<T>) {
        val context = this.context!!
        val callback = object : ResultCallback<T> {
            override fun onSuccess(t: T) {
                result.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            // No network: report the failure and post event 99
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }
}
