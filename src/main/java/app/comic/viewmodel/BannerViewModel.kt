/*
 * Loads the banner list for a position and passes it to the view through a LiveData.
 * createRepository must run first: it creates getRecommendList, subscribes the view's onBanners to
 * it when a lifecycle owner is available, and returns the repository. onPosition checks
 * connectivity, runs the request on the io scheduler and stores a successful result in
 * getRecommendList, which forwards it to the view; failures and the offline case go to the view's
 * onError.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import app.holder.IndexedHolder
import androidx.lifecycle.MutableLiveData as AppLiveData
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.mvp.contract.BannerListCallback
import app.mvp.contract.CategoryApi
import app.mvp.contract.PositionCallback
import app.service.api.HomeRepository as BannerRepository
import com.ixnovel.comic.mvvm.model.bean.BannerInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable

class BannerViewModel : BasePresenter<BannerListCallback?, CategoryApi?>(), PositionCallback {

    /**
     * Created in createRepository; assigning it before then throws
     * UninitializedPropertyAccessException, so onPosition's success path depends on
     * createRepository having run.
     */
    lateinit var getRecommendList: AppLiveData<Bean<List<BannerInfo>>>

    override fun onPosition(id: String, page: Int, pageSize: Int) {
        // Requires a non-null context; inside apply, getSystemService is called on that context.
        context!!.apply {
            val result: Observable<Bean<List<BannerInfo>>> = model!!.fetchPosition(id, page, pageSize)
            val callBack: ResultCallback<Bean<List<BannerInfo>>> = object: ResultCallback<Bean<List<BannerInfo>>> {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                override fun onSuccess(t: Bean<List<BannerInfo>>) {
                    getRecommendList.value = t
                }

            }
            val cm: ConnectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info: NetworkInfo? = cm.activeNetworkInfo
            // When activeNetworkInfo is null the safe call yields null, which is not true, so
            // having no network counts as offline.
            if (info?.isAvailable == true) {
                // Work runs on the io scheduler while emissions are observed on the main thread,
                // where setting LiveData.value is allowed.
                result
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(BeanObserver(callBack))
            } else {
                // No network: fail the request and post event 99
                callBack.onError(Throwable())
                val holder = IndexedHolder(99, null)
                EventBus.getDefault().post(holder)
            }
        }
    }


    override fun createRepository(): DataBinding? {
        getRecommendList = AppLiveData()
        val observer = object: Observer<Bean<List<BannerInfo>>> {
            override fun onChanged(t: Bean<List<BannerInfo>>) {
               view?.onBanners(t)
            }

        }
        // Observe only if a lifecycle owner is set
        helper?.let { getRecommendList.observe(it, observer) }
        return BannerRepository()
    }

}
