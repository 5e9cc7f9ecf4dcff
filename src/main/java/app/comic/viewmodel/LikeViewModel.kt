/*
 * onReady fetches a comic list from the model and delivers it through a LiveData observed with the
 * lifecycle owner in helper. createRepository must run first: it creates the holder, binds its
 * observer to view.onComicList and returns a ComicRepository.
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
import app.mvp.contract.ComicApi
import app.mvp.contract.ComicListCallback
import app.mvp.contract.ReadyCallback
import app.service.api.ComicRepository
import com.ixnovel.comic.mvvm.model.bean.Comic
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LikeViewModel : BasePresenter<ComicListCallback,ComicApi>(),
    ReadyCallback {

    /**
     * Lateinit, so if onReady succeeds before createRepository has run, the assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var like: MutableLiveData<Bean<List<Comic>>>

    override fun onReady() {
        val context = this.context!!
        val observable = model!!.fetchComicList()
        val callback = object : ResultCallback<Bean<List<Comic>>>{
            override fun onSuccess(t: Bean<List<Comic>>) {
                like.value = t
            }

            override fun onError(e: Throwable) {
                view?.onError(e)
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // Results are observed on the main thread because setting like.value from any other
            // thread throws IllegalStateException.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            // No network: report the failure and post event 99
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        like = MutableLiveData()
        // helper!! throws NullPointerException when no lifecycle owner is set, so this must run
        // only after the owner is attached.
        like.observe(helper!!, object : Observer<Bean<List<Comic>>> {
            override fun onChanged(t: Bean<List<Comic>>) {
                view?.onComicList(t)
            }

        })
        return ComicRepository()


    }
}
