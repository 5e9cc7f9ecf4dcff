/*
 * Requests one verification text through LoginRepository and reports the outcome to the view.
 */
package app.comic.viewmodel

import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.AccountApi
import app.mvp.contract.SendCodeView
import app.mvp.contract.ProgressCallback
import app.service.api.LoginRepository

/**
 * Asks the server to text a verification code; onProgress(mobile, type) takes the code's use as
 * its type (3 bind, 4 login or password). The reply goes to the view's onCodeSent.
 */
class VerifyViewModelFactory : BasePresenter<SendCodeView, AccountApi>(), ProgressCallback {
    override fun onProgress(mobile: String, type: Int) {
        // type is sent as given. Values other than 3 and 4 are left for the server to answer.
        request(model!!.sendCode(mobile, type), { view?.onError(it) }) { view?.onCodeSent(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
