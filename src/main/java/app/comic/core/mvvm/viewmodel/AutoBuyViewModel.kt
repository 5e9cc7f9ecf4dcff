package app.comic.core.mvvm.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.mvp.contract.MyInfoCallback
import app.service.api.LoginRepository
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The settings page's auto-buy switch: load fetches the user's settings (my/home), onString
 * stores "1" or "0" (my/auto_buy) and answers with the settings as they are then.
 */
class AutoBuyViewModel : BasePresenter<MyInfoCallback, LoginRepository>() {
    fun load() {
        send(model!!.myInfo())
    }

    fun onString(value: String) {
        send(model!!.autoBuy(value).flatMap { model!!.myInfo() })
    }

    private fun send(observable: Observable<Bean<MyInfo>>) {
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable != true) {
            return
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BeanObserver(object : ResultCallback<Bean<MyInfo>> {
                override fun onSuccess(t: Bean<MyInfo>) {
                    view?.onMyInfo(t)
                }

                override fun onError(t: Throwable) {}
            }))
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
