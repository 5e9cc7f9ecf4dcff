/*
 * Both loads go through ComicRepository. Answers are put in page or hot and forwarded to the view
 * by observers added in createRepository, while errors go straight to onError.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.BannerCallback
import app.mvp.contract.ComicApi
import app.mvp.contract.ScrollCallback
import app.service.api.ComicRepository
import com.ixnovel.comic.mvvm.model.bean.BannerInfo
import com.ixnovel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean

/**
 * The search screen's data: a page of comics for a keyword ("search") and the hot searches
 * ("search_recommend"), each delivered to the view through its LiveData.
 */
class SearchViewModel : BasePresenter<BannerCallback, ComicApi>(), ScrollCallback {

    lateinit var page: MutableLiveData<Bean<Page>>
    lateinit var hot: MutableLiveData<Bean<List<BannerInfo>>>

    override fun onPosition(keyword: String, page: Int, limit: Int) {
        // this.page is needed because the parameter page, the page number, shadows the holder.
        request(model!!.fetchPage(keyword, page, limit), { view?.onError(it) }) { this.page.value = it }
    }

    override fun onScrollEnd() {
        // Takes no position or keyword, so every call fetches the same hot list again.
        request(model!!.fetchBanners(), { view?.onError(it) }) { hot.value = it }
    }

    override fun createRepository(): DataBinding {
        page = MutableLiveData()
        hot = MutableLiveData()
        // Without a helper the holders still fill, but no observer forwards them to the view.
        helper?.let {
            page.observe(it, Observer<Bean<Page>> { bean -> view?.onPage(bean) })
            hot.observe(it, Observer<Bean<List<BannerInfo>>> { bean -> view?.onBanners(bean) })
        }
        return ComicRepository()
    }
}
