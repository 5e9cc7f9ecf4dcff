/*
 * Loads the account-safety details through LoginRepository and hands the answer or the error to
 * the view.
 */
package app.comic.viewmodel

import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.AccountApi
import app.mvp.contract.DoneCallback
import app.mvp.contract.SafeInfoCallback
import app.service.api.LoginRepository

/**
 * The account-safety page: onDone loads the bound mobile and whether a password is set.
 */
class SafeInfoViewModel : BasePresenter<SafeInfoCallback, AccountApi>(), DoneCallback {
    override fun onDone() {
        // Nothing is kept here, so each onDone sends a fresh request.
        request(model!!.fetchSafeInfo(), { view?.onError(it) }) { view?.onSafeInfo(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
