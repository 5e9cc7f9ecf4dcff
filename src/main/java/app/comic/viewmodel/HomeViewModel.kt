/*
 * Loads two lists for the home screen, banners and recommendations, each with its own request
 * method, LiveData field and observer. createRepository creates both fields and binds them to the
 * view with helper as lifecycle owner, so it must run before either request succeeds. onIndex
 * fills banner and onInt fills recommend. Each request checks connectivity, runs on the io
 * scheduler and returns to the main thread. There a success is stored in the LiveData, and the
 * observer passes it to onBannerLoaded or onRecommendLoaded. Failures bypass the LiveData and go
 * to view.onError.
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
import androidx.lifecycle.MutableLiveData as ResultLiveData
import app.holder.IndexedHolder
import app.mvp.contract.CategoryApi
import app.mvp.contract.HomeCallback
import app.mvp.contract.IntCallback
import app.service.api.HomeRepository
import com.ixnovel.comic.mvvm.model.bean.BannerInfo
import com.ixnovel.comic.mvvm.model.bean.Recommend
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class HomeViewModel: BasePresenter<HomeCallback,CategoryApi>(), IntCallback {

    lateinit var recommend: ResultLiveData<Bean<List<Recommend>>>
    lateinit var banner: ResultLiveData<Bean<List<BannerInfo>>>

    override fun onInt(value: Int) {
        val context = getContext()!!
        // value is passed unchanged to model.onInt, and the reply is typed as a list of Recommend.
        val observable = model!!.onInt(value)

        val callback: ResultCallback<Bean<List<Recommend>>> = object :
            ResultCallback<Bean<List<Recommend>>> {

            // The view must still be attached when an error arrives, because the !! throws if view
            // is null.
            override fun onError(e: Throwable) { view!!.onError(e) }

            override fun onSuccess(o: Bean<List<Recommend>>) {
                recommend.value = o
            }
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
            // Offline path: the view receives a Throwable with no message at once, then an
            // IndexedHolder(99, null) event is posted on the default EventBus.
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        banner = ResultLiveData()
        // helper!! makes a non-null helper a precondition of createRepository. The observer
        // delivers only while helper's lifecycle is at least started.
        banner.observe(helper!!, object : Observer<Any?> {
            override fun onChanged(obj: Any?) {
                val data = obj as Bean<List<BannerInfo>>
                view!!.onBannerLoaded(data)
            }

        })
        recommend = ResultLiveData()
        recommend.observe(helper!!, object : Observer<Any?> {
            override fun onChanged(obj: Any?) {
                val data = obj as Bean<List<Recommend>>
                view!!.onRecommendLoaded(data)
            }

        })
        return HomeRepository()
    }

    override fun onIndex(index: Int) {
        val context = getContext()!!
        // Same flow as onInt, except that index selects the banner request and a success is stored
        // in banner instead of recommend.
        val observable = model!!.onIndex(index)

        val callback: ResultCallback<Bean<List<BannerInfo>>> = object :
            ResultCallback<Bean<List<BannerInfo>>> {

            override fun onError(e: Throwable) { view!!.onError(e) }

            override fun onSuccess(o: Bean<List<BannerInfo>>) {
                banner.value = o
            }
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

}
