package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import app.activity.bridge.StringDecoder
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.ComicApi
import app.service.api.ComicRepository
import app.util2.JsonUtils
import com.ixnovel.comic.mvvm.model.bean.ChapterList
import com.ixnovel.comic.mvvm.model.bean.Comic
import com.ixnovel.comic.mvvm.view.activity.ChapterListToken
import com.melvitix.tools.bean.Bean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * A comic's detail and its chapter list, for the reader and the details page, which observe the
 * two holders. The chapter list arrives scrambled and is unscrambled before parsing.
 */
class ComicViewModel : BasePresenter<Any, ComicApi>() {
    lateinit var comic: MutableLiveData<Bean<Comic>>
    lateinit var chapters: MutableLiveData<List<ChapterList>>

    fun getComic(workId: String) {
        request(model!!.fetchComic(workId)) { comic.value = it }
    }

    fun getChapters(workId: String) {
        request(model!!.fetchToken(workId)) { bean ->
            val text = bean.data?.let { StringDecoder.unscramble(it) }
            chapters.value = JsonUtils.fromJson(text, ChapterListToken()) ?: emptyList()
        }
    }

    /**
     * Without a network nothing is sent and event 99 is posted, as in the other view models.
     */
    private fun <T> request(observable: Observable<Bean<T>>, onSuccess: (Bean<T>) -> Unit) {
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo?.isAvailable == true) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(object : ResultCallback<Bean<T>> {
                    override fun onSuccess(t: Bean<T>) = onSuccess(t)
                    override fun onError(t: Throwable) {}
                }))
        } else {
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        comic = MutableLiveData()
        chapters = MutableLiveData()
        return ComicRepository()
    }
}
