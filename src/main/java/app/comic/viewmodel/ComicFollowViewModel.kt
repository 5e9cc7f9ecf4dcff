package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.FollowApi
import app.mvp.contract.StringCallback7
import app.service.api.ShelfRepository
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Follows (onSecondString) and unfollows (onString) one comic for the reader and the details
 * page; followed holds 1 or 0 once the server has agreed.
 */
class ComicFollowViewModel : BasePresenter<Any, FollowApi>(), StringCallback7 {
    lateinit var followed: MutableLiveData<Int>

    override fun onString(s: String) {
        request(model!!.unfollowComic(s), 0)
    }

    override fun onSecondString(followStatus: String) {
        request(model!!.followComic(followStatus), 1)
    }

    private fun request(observable: Observable<Bean<String>>, state: Int) {
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(object : ResultCallback<Bean<String>> {
                    override fun onSuccess(t: Bean<String>) {
                        if (t.code == 200) followed.value = state
                    }

                    override fun onError(t: Throwable) {}
                }))
        } else {
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        followed = MutableLiveData()
        return ShelfRepository()
    }
}
