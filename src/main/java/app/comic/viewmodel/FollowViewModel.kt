/*
 * Fetches a page of comics through getMyComics and sends batch unfollow requests through
 * batchUnfollow, passing each result to the view through LiveData. createRepository creates the
 * two holders and returns a ShelfRepository; it observes them with helper as owner so values reach
 * view.onPage and view.onPageUrl. onPosition and onString both check connectivity and subscribe
 * the model's observable only when online. A successful Bean is stored in the matching holder.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import androidx.lifecycle.MutableLiveData
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.FollowApi
import app.mvp.contract.PageCallback
import app.mvp.contract.PositionCallback3
import app.service.api.ShelfRepository
import com.ixnovel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FollowViewModel : BasePresenter<PageCallback,FollowApi>(),
    PositionCallback3 {

    /**
     * Must run before onPosition or onString, because both lateinit fields are assigned only here.
     * The !! on helper throws if no lifecycle owner is set yet.
     */
    override fun createRepository(): DataBinding {
        getFollows = MutableLiveData()
        getFollows.observe(helper!!,object : Observer<Bean<Page>>{
            override fun onChanged(t: Bean<Page>) {
                view?.onPage(t)
            }
        })
        unfollowList = MutableLiveData()
        unfollowList.observe(helper!!,object : Observer<Bean<String>>{
            override fun onChanged(t: Bean<String>) {
                view?.onPageUrl(t)
            }
        })
        return ShelfRepository()
    }


    /**
     * Assigned only in createRepository, so a success that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getFollows:MutableLiveData<Bean<Page>>


    override fun onPosition(page:Int,limit:Int){
        val context = this.context!!
        // page and limit are passed on unchanged. This method does no range checking, so zero or
        // negative values reach getMyComics as given.
        val observable = model!!.getMyComics(page,limit)
        val callback = object : ResultCallback<Bean<Page>> {
            override fun onSuccess(t: Bean<Page>) {
                getFollows.value = t
            }
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // On this path the request runs on the io pool and onSuccess runs on the main thread,
            // where assigning getFollows.value is allowed.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            // No network: report the failure and post event 99
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }


    override fun onString(word_ids: String) {
        val context = this.context!!
        // word_ids is handed to batchUnfollow as one string. This method does not split, check or
        // trim it, so an empty string is sent as is.
        val observable = model!!.batchUnfollow(word_ids)
        val callback = object : ResultCallback<Bean<String>>{
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

            override fun onSuccess(bean: Bean<String>) {
                // setValue replaces the previous result, and the observer passes it to
                // view.onPageUrl once the owner is active.
                unfollowList.value = bean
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


    lateinit var unfollowList: MutableLiveData<Bean<String>>
}
