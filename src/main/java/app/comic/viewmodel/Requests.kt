/*
 * Every view model here routes its calls through this one extension, which checks the network and
 * subscribes with the schedulers and the result wrapper.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Sends a request of the view model's repository and hands its reply to onSuccess, a failure to
 * onError, on the main thread. Without a network nothing is sent: onError gets an empty Throwable
 * and event 99 is posted, as in the other view models.
 */
internal fun <T> BasePresenter<*, *>.request(
    observable: Observable<Bean<T>>, onError: (Throwable) -> Unit = {}, onSuccess: (Bean<T>) -> Unit
) {
    // context!! throws when the presenter has no context.
    val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo counts as offline.
    if (cm.activeNetworkInfo?.isAvailable == true) {
        // subscribeOn moves the call itself to the io threads, and observeOn brings both callbacks
        // back to the main thread, where LiveData.value may be set.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(BeanObserver(object : ResultCallback<Bean<T>> {
                override fun onSuccess(t: Bean<T>) = onSuccess.invoke(t)
                override fun onError(t: Throwable) = onError.invoke(t)
            }))
    } else {
        onError(Throwable())
        EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
    }
}
