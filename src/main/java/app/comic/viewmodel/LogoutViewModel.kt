/*
 * Sends the logout for the stored token and then clears the local session. clear is shared with
 * account cancellation.
 */
package app.comic.viewmodel

import android.content.Context
import app.ad.AdState
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.holder.IndexedHolder
import app.mvp.contract.AccountApi
import app.mvp.contract.DoneCallback
import app.mvp.contract.ObjectCallback3
import app.service.api.LoginRepository
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

/**
 * Logs out: whatever the server answers, the stored user is cleared (AdState, prefs "userInfo")
 * and event 102 is posted.
 */
class LogoutViewModel : BasePresenter<ObjectCallback3, AccountApi>(), DoneCallback {
    override fun onDone() {
        // clear runs on both paths, before the view is told, so the view already sees a signed-out
        // state. Offline, request takes the error path, so the session is cleared without reaching
        // the server.
        request(model!!.logout(AdState.token), { clear(context); view?.onError(it) }) { clear(context); view?.onObject(it) }
    }

    companion object {
        fun clear(context: Context?) {
            AdState.userInfo = null
            AdState.token = ""
            AdState.uid = ""
            AdState.userInfoLiveData.value = Bean()
            // A null context leaves the stored preference in place, but the in-memory state is
            // still reset and the event is still posted.
            context?.getSharedPreferences("userInfo", Context.MODE_PRIVATE)?.edit()?.remove("userInfo")?.apply()
            EventBus.getDefault().post(IndexedHolder<Any?>(102, null))
        }
    }

    override fun createRepository(): DataBinding = LoginRepository()
}
