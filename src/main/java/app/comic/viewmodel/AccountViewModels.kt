package app.comic.viewmodel

import android.content.Context
import app.ad.AdState
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.holder.IndexedHolder
import app.mvp.contract.AccountApi
import app.mvp.contract.CancelAccountView
import app.mvp.contract.DoneCallback
import app.mvp.contract.SafeInfoCallback
import app.mvp.contract.ObjectCallback3
import app.mvp.contract.StringCallback3
import app.mvp.contract.StringCallback5
import app.mvp.contract.TripleStringCallback
import app.mvp.contract.VerifyCodeView2
import app.service.api.LoginRepository
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

/**
 * Binds a mobile with the code texted to it (type 3). With a password it changes the bound
 * mobile in one call that the server takes or refuses whole (wrong code or password, a number
 * bound to another account), so a refused change leaves the old mobile bound.
 */
class ChangeBindViewModelFactory : BasePresenter<VerifyCodeView2, LoginRepository>(), TripleStringCallback {
    override fun onTriple(mobile: String, password: String?, code: String) {
        val bind = if (password == null) model!!.bindPhone(mobile, code) else model!!.changeMobile(mobile, password, code)
        request(bind, { view?.onError(it) }) { view?.onBindResult(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}

/**
 * Sets the signed-in user's password.
 */
class SetPasswordViewModelFactory : BasePresenter<ObjectCallback3, AccountApi>(), StringCallback3 {
    override fun onString(password: String) {
        request(model!!.updatePassword(AdState.uid, "", password), { view?.onError(it) }) { view?.onObject(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}

/**
 * Cancels the signed-in account; text is what the user typed to confirm. A cancelled account's
 * session is cleared as logout clears it.
 */
class CancelAccountViewModelFactory : BasePresenter<CancelAccountView, AccountApi>(), StringCallback5 {
    override fun onString(text: String) {
        request(model!!.deleteAccount(text), { view?.onError(it) }) {
            if (it.code == 200) LogoutViewModel.clear(context)
            view?.onCancelResult(it)
        }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}

/**
 * The account-safety page: onDone loads the bound mobile and whether a password is set.
 */
class SafeInfoViewModel : BasePresenter<SafeInfoCallback, AccountApi>(), DoneCallback {
    override fun onDone() {
        request(model!!.fetchSafeInfo(), { view?.onError(it) }) { view?.onSafeInfo(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}

/**
 * Logs out: whatever the server answers, the stored user is cleared (AdState, prefs "userInfo")
 * and event 102 is posted.
 */
class LogoutViewModel : BasePresenter<ObjectCallback3, AccountApi>(), DoneCallback {
    override fun onDone() {
        request(model!!.logout(AdState.token), { clear(context); view?.onError(it) }) { clear(context); view?.onObject(it) }
    }

    companion object {
        fun clear(context: Context?) {
            AdState.userInfo = null
            AdState.token = ""
            AdState.uid = ""
            AdState.userInfoLiveData.value = Bean()
            context?.getSharedPreferences("userInfo", Context.MODE_PRIVATE)?.edit()?.remove("userInfo")?.apply()
            EventBus.getDefault().post(IndexedHolder<Any?>(102, null))
        }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}

/**
 * Saves the profile: the user's name, the avatar URL and the sex (1 male, 2 female).
 */
class ProfileViewModel : BasePresenter<ObjectCallback3, AccountApi>() {
    fun onSaved(name: String, icon: String, sex: Int) {
        request(model!!.changeNickname(name, icon, sex), { view?.onError(it) }) { view?.onObject(it) }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
