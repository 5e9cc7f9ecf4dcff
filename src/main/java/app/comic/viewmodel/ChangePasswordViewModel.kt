/*
 * Sends a password change for the mobile number stored in AdState.lastSmsMobile and routes the
 * server's reply to the view. createRepository creates the changePassword LiveData and attaches
 * the view's observer, so it must run before a success arrives. changePassword runs the request on
 * the io scheduler and writes the result into that LiveData on the main thread. Errors skip the
 * LiveData and go straight to view.onError.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.AccountApi
import app.mvp.contract.ChangePasswordContract
import app.mvp.contract.ObjectCallback5
import app.service.api.LoginRepository
import app.ad.AdState
import androidx.lifecycle.MutableLiveData as ResultLiveData
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class ChangePasswordViewModel: BasePresenter<ObjectCallback5,AccountApi>(), ChangePasswordContract {
    lateinit var changePassword: ResultLiveData<Bean<Any>>

    override fun changePassword(password: String, verify: String) {
        val context = getContext()!!
        // The mobile number is not a parameter. It is read from shared AdState, so the request
        // targets whatever number was stored there last.
        val observable = model!!.changePassword(AdState.lastSmsMobile, password, verify)

        val callback: ResultCallback<Bean<Any>> = object : ResultCallback<Bean<Any>>{

            override fun onError(e: Throwable) { view?.onError(e) }

            override fun onSuccess(o: Bean<Any>) {
                changePassword.value = o
            }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo makes this comparison false, so having no network and having an
        // unavailable one both take the offline branch.
        if (networkInfo?.isAvailable == true) {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeanObserver(callback))
        } else {
            // Offline, the view receives a Throwable with no message at once, on the calling
            // thread. An IndexedHolder(99, null) event is then broadcast.
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        changePassword = ResultLiveData()
        val observeForever = object : Observer<Any?> {
            override fun onChanged(obj: Any?) {
                val data = obj as Bean<Any>
                view?.onObject(data)
            }
        }
        // With a null helper no observer is attached, so successful results are stored in
        // changePassword but never reach the view.
        helper?.let {changePassword.observe(it, observeForever)
        }
        return LoginRepository()
    }
}
