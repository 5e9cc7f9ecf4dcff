/*
 * Chooses between binding a first mobile and changing the bound one, then reports the answer to
 * the view's onBindResult.
 */
package app.comic.viewmodel

import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.TripleStringCallback
import app.mvp.contract.BindMobileView
import app.service.api.LoginRepository

/**
 * Binds a mobile with the code texted to it (type 3). With a password it changes the bound
 * mobile in one call that the server takes or refuses whole (wrong code or password, a number
 * bound to another account), so a refused change leaves the old mobile bound.
 */
class ChangeBindViewModelFactory : BasePresenter<BindMobileView, LoginRepository>(), TripleStringCallback {
    override fun onTriple(mobile: String, password: String?, code: String) {
        // Only a null password chooses bindPhone. An empty string still counts as given and goes
        // to changeMobile.
        val bind = if (password == null) model!!.bindPhone(mobile, code) else model!!.changeMobile(mobile, password, code)
        request(bind, { view?.onError(it) }) { view?.onBindResult(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
