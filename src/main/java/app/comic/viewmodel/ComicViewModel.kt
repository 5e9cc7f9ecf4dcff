/*
 * Each getter sends one ComicRepository call and puts the answer into its own LiveData holder,
 * which createRepository must have created first. getChapters differs: the token answer is
 * unscrambled by StringDecoder and parsed into a list by JsonUtils, so observers of chapters get
 * plain lists and never a Bean.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.activity.bridge.StringDecoder
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.ComicApi
import app.service.api.ComicRepository
import app.util2.JsonUtils
import com.ixnovel.comic.mvvm.model.bean.ChapterList
import com.ixnovel.comic.mvvm.model.bean.Comic
import com.ixnovel.comic.mvvm.view.activity.ChapterListToken
import com.melvitix.tools.bean.Bean

/**
 * A comic's detail and its chapter list, for the reader and the details page, which observe the
 * holders, and buying a chapter for the reader. The chapter list arrives scrambled and is
 * unscrambled before parsing.
 */
class ComicViewModel : BasePresenter<Any, ComicApi>() {
    lateinit var comic: MutableLiveData<Bean<Comic>>
    lateinit var chapters: MutableLiveData<List<ChapterList>>
    lateinit var bought: MutableLiveData<Bean<Any>>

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
     * Buys a paid chapter with the user's gold; bought holds the answer (405: not enough gold).
     */
    fun buyChapter(workId: String, chapterId: String) {
        // Goes past the ComicApi contract to the repository's own api. The cast therefore needs
        // the model to be the ComicRepository that createRepository returns.
        request((model as ComicRepository).api.buyChapter(workId, chapterId)) { bought.value = it }
    }

    override fun createRepository(): DataBinding {
        comic = MutableLiveData()
        chapters = MutableLiveData()
        bought = MutableLiveData()
        return ComicRepository()
    }
}
