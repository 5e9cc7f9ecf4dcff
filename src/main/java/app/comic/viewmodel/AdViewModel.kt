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
import app.mvp.contract.AdApi
import app.mvp.contract.AdCallback
import app.service.api.AdRepository
import com.ixnovel.comic.mvvm.model.bean.AD
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The ads of one slot ("ad"): the answer goes through ads to the view's onAds while its lifecycle
 * is active; errors go to onError.
 */
class AdViewModel : BasePresenter<AdCallback, AdApi>() {

    lateinit var ads: MutableLiveData<Bean<List<AD>>>

    fun getAds(id: String) {
        val callback = object : ResultCallback<Bean<List<AD>>> {
            override fun onSuccess(t: Bean<List<AD>>) {
                ads.value = t
            }

            override fun onError(t: Throwable) {
                view?.onError(t)
            }
        }
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // As in the other view models: offline, the error reaches the view and event 99 is posted.
        if (cm.activeNetworkInfo?.isAvailable == true) {
            model!!.fetchAds(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        ads = MutableLiveData()
        helper?.let {
            ads.observe(it, Observer<Bean<List<AD>>> { bean -> view?.onAds(bean) })
        }
        return AdRepository()
    }
}
