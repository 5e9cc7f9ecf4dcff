/*
 * Sends the new name, avatar and sex in one call and passes the answer or the error to the view.
 */
package app.comic.viewmodel

import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.AccountApi
import app.mvp.contract.ObjectCallback3
import app.service.api.LoginRepository

/**
 * Saves the profile: the user's name, the avatar URL and the sex (1 male, 2 female).
 */
class ProfileViewModel : BasePresenter<ObjectCallback3, AccountApi>() {
    fun onSaved(name: String, icon: String, sex: Int) {
        // All three values are sent each time, even when only one changed.
        request(model!!.changeNickname(name, icon, sex), { view?.onError(it) }) { view?.onObject(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
