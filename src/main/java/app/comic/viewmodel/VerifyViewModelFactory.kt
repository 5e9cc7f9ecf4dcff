package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.AccountApi
import app.mvp.contract.ObjectCallback2
import app.mvp.contract.ProgressCallback
import app.service.api.LoginRepository
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Asks the server to text a verification code; onProgress(mobile, type) takes the code's use as
 * its type (3 bind, 4 login or password). The reply goes to the view's onObject3.
 */
class VerifyViewModelFactory : BasePresenter<ObjectCallback2, AccountApi>(), ProgressCallback {
    override fun onProgress(mobile: String, type: Int) {
        val context = getContext()!!
        val observable = model!!.sendCode(mobile, type)
        val callback: ResultCallback<Bean<Any>> = object : ResultCallback<Bean<Any>> {
            override fun onError(e: Throwable) { view?.onError(e) }

            override fun onSuccess(o: Bean<Any>) { view?.onObject3(o) }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true) {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder(99, null))
        }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
