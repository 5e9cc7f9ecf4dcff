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
import app.mvp.contract.BannerCallback
import app.mvp.contract.ComicApi
import app.mvp.contract.ScrollCallback
import app.service.api.ComicRepository
import com.ixnovel.comic.mvvm.model.bean.BannerInfo
import com.ixnovel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * The search screen's data: a page of comics for a keyword ("search") and the hot searches
 * ("search_recommend"), each delivered to the view through its LiveData.
 */
class SearchViewModel : BasePresenter<BannerCallback, ComicApi>(), ScrollCallback {

    lateinit var page: MutableLiveData<Bean<Page>>
    lateinit var hot: MutableLiveData<Bean<List<BannerInfo>>>

    override fun onPosition(keyword: String, page: Int, limit: Int) {
        request(model!!.fetchPage(keyword, page, limit)) { this.page.value = it }
    }

    override fun onScrollEnd() {
        request(model!!.fetchBanners()) { hot.value = it }
    }

    /**
     * As in the other view models: offline, the error reaches the view and event 99 is posted.
     */
    private fun <T> request(observable: Observable<Bean<T>>, onSuccess: (Bean<T>) -> Unit) {
        val callback = object : ResultCallback<Bean<T>> {
            override fun onSuccess(t: Bean<T>) = onSuccess(t)

            override fun onError(t: Throwable) {
                view?.onError(t)
            }
        }
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable == true) {
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        page = MutableLiveData()
        hot = MutableLiveData()
        helper?.let {
            page.observe(it, Observer<Bean<Page>> { bean -> view?.onPage(bean) })
            hot.observe(it, Observer<Bean<List<BannerInfo>>> { bean -> view?.onBanners(bean) })
        }
        return ComicRepository()
    }
}
