/*
 * Loads one ad slot through AdRepository and hands the result to the view by LiveData, so delivery
 * follows the view's lifecycle, while errors go straight to the view.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.AdApi
import app.mvp.contract.AdCallback
import app.service.api.AdRepository
import com.ixnovel.comic.mvvm.model.bean.AD
import com.melvitix.tools.bean.Bean

/**
 * The ads of one slot ("ad"): the answer goes through ads to the view's onAds while its lifecycle
 * is active; errors go to onError.
 */
class AdViewModel : BasePresenter<AdCallback, AdApi>() {

    lateinit var ads: MutableLiveData<Bean<List<AD>>>

    fun getAds(id: String) {
        request(model!!.fetchAds(id), { view?.onError(it) }) { ads.value = it }
    }

    override fun createRepository(): DataBinding {
        // The holder is created here, so calling getAds before createRepository throws. Without a
        // helper the value is stored, but nothing forwards it to the view.
        ads = MutableLiveData()
        helper?.let {
            ads.observe(it, Observer<Bean<List<AD>>> { bean -> view?.onAds(bean) })
        }
        return AdRepository()
    }
}
