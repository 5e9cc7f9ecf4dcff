/*
 * Sends the account deletion with the confirmation text and reports the server's answer to the
 * view.
 */
package app.comic.viewmodel

import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.AccountApi
import app.mvp.contract.CancelAccountView
import app.mvp.contract.StringCallback5
import app.service.api.LoginRepository

/**
 * Cancels the signed-in account; text is what the user typed to confirm. A cancelled account's
 * session is cleared as logout clears it.
 */
class CancelAccountViewModelFactory : BasePresenter<CancelAccountView, AccountApi>(), StringCallback5 {
    override fun onString(text: String) {
        request(model!!.deleteAccount(text), { view?.onError(it) }) {
            // Only code 200 clears the stored session. Any other code keeps the user signed in,
            // and the view gets the answer either way.
            if (it.code == 200) LogoutViewModel.clear(context)
            view?.onCancelResult(it)
        }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
