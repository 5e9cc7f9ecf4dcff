/*
 * Logs a user in by token, or registers with a name and password, then caches and persists the
 * result. createRepository binds the view's onUserInfo to AdState.userInfoLiveData and returns the
 * repository. onString and onPair each check connectivity and run the model request on the io
 * scheduler. On the main thread they accept only a bean with code 200 and non-null data; anything
 * else becomes an error carrying the bean's message. Accepted results go through saveUserInfo,
 * which updates AdState (triggering onUserInfo), writes JSON to preferences and posts event 103
 * with a login type string.
 */
package app.comic.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import app.holder.IndexedHolder
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.util2.JsonUtils
import app.mvp.contract.AccountApi
import app.mvp.contract.StringPairCallback2
import app.mvp.contract.UserInfoCallback
import app.service.api.LoginRepository
import app.ad.AdState
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable

class UserViewModel : BasePresenter<UserInfoCallback?, AccountApi?>(), StringPairCallback2 {

    override fun createRepository(): DataBinding? {
        // The LiveData is held by AdState rather than by this object, so any assignment to it
        // reaches this view's onUserInfo while helper's lifecycle is active.
        AdState.userInfoLiveData.observe(helper!!, object : Observer<Bean<UserInfo>> {
            override fun onChanged(bean: Bean<UserInfo>) {
                view?.onUserInfo(bean)
            }
        })
        return LoginRepository()
    }

    override fun onString(token: String) {
        context!!.apply {
            val result: Observable<Bean<UserInfo>> = model!!.fetchUser(token)
            val callBack: ResultCallback<Bean<UserInfo>> = object : ResultCallback<Bean<UserInfo>> {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                override fun onSuccess(bean: Bean<UserInfo>) {
                    // Example: a bean with code 200 and null data fails this check and goes to
                    // onError with the bean's message instead of being saved.
                    if (bean.code == 200 && bean.getData() != null) {
                        saveUserInfo(bean, "SHANYAN")
                    } else {
                        view!!.onError(Throwable(bean.getMsg()))
                    }
                }
            }
            val cm: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

            val info: NetworkInfo? = cm.getActiveNetworkInfo()
            if (info?.isAvailable == true) {
                result.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(BeanObserver(callBack))
            } else {
                // No network: fail the request and post event 99
                callBack.onError(Throwable())
                val holder = IndexedHolder(99, null)
                EventBus.getDefault().post(holder)
            }
        }
    }

    override fun onPair(name: String?, password: String?) {
        context!!.apply {
            val result: Observable<Bean<UserInfo>> = model!!.register(name, password)
            val callBack: ResultCallback<Bean<UserInfo>> = object : ResultCallback<Bean<UserInfo>> {
                override fun onError(e: Throwable) {
                    view?.onError(e)
                }

                override fun onSuccess(bean: Bean<UserInfo>) {
                    if (bean.code == 200 && bean.getData() != null) {
                        // The login type depends only on whether name is null. A null name selects
                        // the first literal and any other name selects the second; password plays
                        // no part.
                        saveUserInfo(bean, if (name == null) "QQ" else "WEIXIN")
                    } else {
                        view!!.onError(Throwable(bean.getMsg()))
                    }
                }
            }
            val cm: ConnectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager

            val info: NetworkInfo? = cm.getActiveNetworkInfo()
            if (info?.isAvailable == true) {
                result.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(BeanObserver(callBack))
            } else {
                // No network: fail the request and post event 99
                callBack.onError(Throwable())
                val holder = IndexedHolder(99, null)
                EventBus.getDefault().post(holder)
            }
        }
    }

    // Caches the logged-in user, stores it as JSON and posts event 103 with the login type
    private fun saveUserInfo(bean: Bean<UserInfo>, string: String) {
        // Both callers check that getData() is non-null first. The AdState fields are set before
        // the LiveData, so observers that read AdState already see the new uid and token.
        AdState.uid = bean.getData()?.getId().toString()
        AdState.token = bean.getData()?.getAccess_token().toString()
        AdState.userInfo = bean.getData()
        AdState.userInfoLiveData.value = bean

        // With a null context the preference write is skipped, but the LiveData update above and
        // event 103 below still happen.
        context?.apply {
            val userInfo = JsonUtils.toJson(bean.getData())
            if (userInfo != null) {
                val sharedPref: SharedPreferences = getSharedPreferences(
                        "userInfo",
                        Context.MODE_PRIVATE
                )
                // Inside with, apply() resolves to the editor's own apply, which writes the change
                // asynchronously rather than blocking like commit.
                with(sharedPref.edit(), {
                    putString("userInfo", userInfo)
                    apply()
                })
            }
        }
        val holder = IndexedHolder(103, string)
        EventBus.getDefault().post(holder)
    }

}
