/*
 * Both methods go through request and report to the view's onMyInfo. A result is dropped if view
 * is gone, and model must be set or the !! throws.
 */
package app.comic.core.mvvm.viewmodel

import app.comic.viewmodel.request
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.MyInfoCallback
import app.service.api.LoginRepository

/**
 * The settings page's auto-buy switch: load fetches the user's settings (my/home), onString
 * stores "1" or "0" (my/auto_buy) and answers with the settings as they are then.
 */
class AutoBuyViewModel : BasePresenter<MyInfoCallback, LoginRepository>() {
    fun load() {
        request(model!!.myInfo()) { view?.onMyInfo(it) }
    }

    fun onString(value: String) {
        // flatMap calls myInfo only after autoBuy emits, so the view sees the settings after the
        // save. If autoBuy fails, myInfo never runs.
        request(model!!.autoBuy(value).flatMap { model!!.myInfo() }) { view?.onMyInfo(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
