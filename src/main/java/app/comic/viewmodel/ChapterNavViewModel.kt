/*
 * Loads chapter content into the current, previous and next chapter slots, and reports unlock
 * status, handing every result to the view through LiveData. The three chapter loaders share one
 * flow. They first look up a "work|chapter" key in the shared AdState.chapterCache and post a hit
 * at once. On a miss with the network available, they fetch on an io thread, pass the payload
 * through StringDecoder.unscramble, parse it into ChapterDetails and post it on the main thread.
 * createRepository must run first, because it creates the lateinit LiveData fields and the
 * observers that forward values to the view.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import app.activity.bridge.StringDecoder
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import androidx.lifecycle.MutableLiveData as ResultLiveData
import app.ad.AdState
import app.holder.IndexedHolder
import app.mvp.contract.ChapterCallback
import app.mvp.contract.ComicApi
import app.mvp.contract.StatCallback
import app.service.api.ComicRepository
import app.util2.JsonUtils
import com.google.gson.reflect.TypeToken
import com.ixnovel.comic.mvvm.model.bean.ChapterDetails
import com.melvitix.tools.bean.Bean
import androidx.lifecycle.Observer

/**
 * Each StatCallback override differs mainly in where its result goes: onText to chapterDetails,
 * onRecord to prevChapter, onEvent to nextChapter, and onCount to adUnlock.
 */
class ChapterNavViewModel : BasePresenter<ChapterCallback, ComicApi>(), StatCallback {
    /**
     * Fills the next-chapter slot, so its result reaches the view through view.onNextChapter.
     */
    override fun onEvent(work_id: String, chapter_id: String) {
        // For work_id "12" and chapter_id "7" the key is "12|7". onText and onRecord build the
        // same key, so a chapter fetched by any one of them is served from the cache to the
        // others.
        val key="$work_id|$chapter_id"
        val cachedData= AdState.chapterCache[key]
        if (cachedData!= null) {
            val bean: Bean<ChapterDetails>? = JsonUtils.convert(cachedData, object : TypeToken<Bean<ChapterDetails>>() {})
            if (bean != null) {
                nextChapter.setValue(bean)
            }
            // Returns on any cache hit, even when convert yields null, in which case nothing is
            // posted and no fetch is made.
            return
        }
        // Throws NullPointerException if no context is attached, but only on a cache miss, since
        // hits return before this line.
        val c= getContext()!!
        val callback=object : ResultCallback<Bean<String>> {
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<String>) {
                val bean: Bean<String> = t
                // A null data field skips unscrambling and hands null to fromJson.
                val beanText= bean.data?.let { StringDecoder.unscramble(it) }
                val bean2: ChapterDetails? = JsonUtils.fromJson(beanText, ChapterDetails::class.java)
                // A new bean copies code and msg from the response, so the view still sees the
                // server status when parsing gives null data.
                val rb:Bean<ChapterDetails> = Bean()
                rb.data= bean2; rb.code= bean.code; rb.msg= bean.msg
                // Only responses with code 200 are cached. Other codes are still posted below but
                // are fetched again on the next call.
                if (bean.code == 200){
                    AdState.chapterCache[key]= rb
                }
                // Converts to the same generic type as the cache-hit path, so both paths deliver
                // the same shape to observers.
                val data= JsonUtils.convert(rb, object : TypeToken<Bean<ChapterDetails>>() {})
                if (data!= null) {
                    nextChapter.setValue(data)
                }
            }
        }
        val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        // A null activeNetworkInfo makes this comparison false and takes the offline branch.
        if (networkInfo?.isAvailable== true) {
            // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread) is
            // needed because LiveData.setValue in onSuccess must run on the main thread.
            model!!.fetchText(work_id, chapter_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            // Offline, the error reaches the view synchronously on the calling thread. An
            // IndexedHolder with id 99 is then posted on the default EventBus, and the cache is
            // left untouched.
            callback.onError(Throwable())
            org.greenrobot.eventbus.EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }
    /**
     * Asks for a status value and posts the Bean<Int> unchanged to adUnlock, which forwards it to
     * view.onCount. Unlike the chapter loaders it uses no cache.
     */
    override fun onCount(chapter_id: String, isUnlocked: Int) {
        val c= getContext()!!
        val callback=object : ResultCallback<Bean<Int>> {
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<Int>) {
                val bean: Bean<Int> = t
                adUnlock.setValue(bean)
            }
        }
        val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo?.isAvailable== true) {
            // isUnlocked is forwarded to the model as given.
            model!!.fetchStatus(chapter_id, isUnlocked)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            org.greenrobot.eventbus.EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }
    /**
     * Fills the current-chapter slot, reaching the view through view.onChapter, with the same
     * cache-then-fetch flow as onEvent.
     */
    override fun onText(work_id: String, chapter_id: String) {
        val key="$work_id|$chapter_id"
        val cachedData= AdState.chapterCache[key]
        if (cachedData!= null) {
            val bean: Bean<ChapterDetails>? = JsonUtils.convert(cachedData, object : TypeToken<Bean<ChapterDetails>>() {})
            if (bean != null) {
                chapterDetails.setValue(bean)
            }
            return
        }
        val c= getContext()!!
        val callback=object : ResultCallback<Bean<String>> {
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<String>) {
                val bean: Bean<String> = t
                val beanText= bean.data?.let { StringDecoder.unscramble(it) }
                val bean2: ChapterDetails? = JsonUtils.fromJson(beanText, ChapterDetails::class.java)
                val rb:Bean<ChapterDetails> = Bean()
                rb.data= bean2; rb.code= bean.code; rb.msg= bean.msg
                if (bean.code == 200){
                    AdState.chapterCache[key]= rb
                }
                val data= JsonUtils.convert(rb, object : TypeToken<Bean<ChapterDetails>>() {})
                if (data!= null) {
                    chapterDetails.setValue(data)
                }
            }
        }
        val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo?.isAvailable== true) {
            model!!.fetchText(work_id, chapter_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            org.greenrobot.eventbus.EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }
    /**
     * Fills the previous-chapter slot, reaching the view through view.onPrevChapter. It uses the
     * same cache key and fetchText call as the other two chapter loaders.
     */
    override fun onRecord(work_id: String, chapter_id: String) {
        val key="$work_id|$chapter_id"
        val cachedData=AdState.chapterCache[key]
        if (cachedData!= null) {
        val bean: Bean<ChapterDetails>? = JsonUtils.convert(cachedData, object : TypeToken<Bean<ChapterDetails>>() {})
            if (bean != null) {
                prevChapter.setValue(bean)
            }
            return
        }
        val c= getContext()!!
        val callback=object : ResultCallback<Bean<String>> {
            override fun onError(e: Throwable) {
                view?.onError(e)
            }
            override fun onSuccess(t: Bean<String>) {
                val bean: Bean<String> = t
                val beanText=bean.data?.let { StringDecoder.unscramble(it) }
                val bean2: ChapterDetails? = JsonUtils.fromJson(beanText, ChapterDetails::class.java)
                val rb:Bean<ChapterDetails> = Bean()
                rb.data= bean2; rb.code= bean.code; rb.msg= bean.msg
                if (bean.code == 200){
                    AdState.chapterCache[key]= rb
                }
                val data= JsonUtils.convert(rb, object : TypeToken<Bean<ChapterDetails>>() {})
                if (data!= null) {
                    prevChapter.setValue(data)
                }
            }
        }
        val cm = c.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo?.isAvailable== true) {
            model!!.fetchText(work_id, chapter_id)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            org.greenrobot.eventbus.EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before
     * createRepository assigns them.
     */
    lateinit var chapterDetails: ResultLiveData<Bean<ChapterDetails>>
    lateinit var prevChapter: ResultLiveData<Bean<ChapterDetails>>
    lateinit var nextChapter: ResultLiveData<Bean<ChapterDetails>>
    lateinit var chapterState: ResultLiveData<Bean<Any>>
    lateinit var adUnlock: ResultLiveData<Bean<Int>>
    /**
     * Creates each LiveData and, when helper is non-null, observes it with helper as the lifecycle
     * owner, so forwarding follows that owner's lifecycle. When helper is null the fields still
     * exist, but posted values never reach the view.
     */
    override fun createRepository(): DataBinding {
        chapterDetails = ResultLiveData()
        helper?.let {
            // Observers call view with the safe-call operator, so a value arriving while view is
            // null is dropped silently.
            chapterDetails.observe(it, Observer { t ->
                val bean = t
                view?.onChapter(bean)
            })
        }
        prevChapter = ResultLiveData()
        helper?.let {
            prevChapter.observe(it, Observer { t ->
                val bean = t
                view?.onPrevChapter(bean)
            })
        }
        nextChapter = ResultLiveData()
        helper?.let {
            nextChapter.observe(it, Observer { t ->
                val bean = t
                view?.onNextChapter(bean)
            })
        }
        chapterState = ResultLiveData()
        helper?.let {
            chapterState.observe(it, Observer { t ->
                val bean = t
                view?.onObject2(bean)
            })
        }
        adUnlock = ResultLiveData()
        helper?.let {
            adUnlock.observe(it, Observer { t ->
                val bean = t
                view?.onCount(bean)
            })
        }
        // The returned ComicRepository is the data binding handed back to BasePresenter.
        return ComicRepository()
    }
}
