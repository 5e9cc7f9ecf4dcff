/*
 * Sends a new password for the stored uid and passes the answer or the error to the view.
 */
package app.comic.viewmodel

import app.ad.AdState
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.AccountApi
import app.mvp.contract.ObjectCallback3
import app.mvp.contract.StringCallback3
import app.service.api.LoginRepository

/**
 * Sets the signed-in user's password.
 */
class SetPasswordViewModelFactory : BasePresenter<ObjectCallback3, AccountApi>(), StringCallback3 {
    override fun onString(password: String) {
        // AdState.uid is read at call time, so after LogoutViewModel.clear it is the empty string.
        request(model!!.updatePassword(AdState.uid, "", password), { view?.onError(it) }) { view?.onObject(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
