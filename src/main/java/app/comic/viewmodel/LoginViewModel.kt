/*
 * Logs a user in either with a mobile number and verification code (onSaved) or with a mobile
 * number and password (onFailed), then stores the returned user as the session. Both methods check
 * connectivity, run the request on the io scheduler and handle the reply on the main thread. A
 * reply with code 200 and non-null data updates AdState, saves the user as JSON in shared
 * preferences and sets AdState.userInfoLiveData. The observer attached in createRepository then
 * passes it to view.onUserInfo. Any other code turns bean.msg into an error for the view.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.AccountApi
import app.mvp.contract.StringPairCallback
import app.mvp.contract.UserInfoLoadCallback
import app.service.api.LoginRepository
import app.ad.AdState
import app.util2.JsonUtils
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class LoginViewModel: BasePresenter<UserInfoLoadCallback,AccountApi>(), StringPairCallback {
    override fun onSaved(mobile: String, verify: String) {
       val context = getContext()!!
        // This path sends the verification code to login. onFailed below calls loginByPassword
        // instead, and the success handling in both is the same.
        val observable = model!!.login(mobile,verify)
        val callback: ResultCallback<Bean<UserInfo>> = object : ResultCallback<Bean<UserInfo>>{

            override fun onError(e: Throwable) { view?.onError(e) }

            override fun onSuccess(o: Bean<UserInfo>) {
                val bean: Bean<UserInfo> = o
                // Only code 200 counts as success. A 200 reply whose data is null matches neither
                // branch, so neither the session nor the view changes.
                if (bean.code == 200) {
                    bean.data?.let { data ->
                        AdState.uid = data.id.toString()
                        AdState.token = data.access_token.toString()
                        AdState.userInfo = data
                        // Saving is skipped when the context is gone or toJson returns null. apply
                        // writes asynchronously, and each login overwrites the same "userInfo"
                        // key.
                        getContext()?.let { context ->
                            JsonUtils.toJson(data)?.let { userinfo ->
                                val sharedPreferences =
                                    context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                                sharedPreferences.edit().putString("userInfo", userinfo).apply()
                            }
                        }
                        // Setting this shared LiveData notifies every observer registered on it,
                        // including the one added in createRepository.
                        AdState.userInfoLiveData.value = bean
                        EventBus.getDefault().post(IndexedHolder(103, "PHONE"))
                    }
                } else {

                    // bean.msg becomes the Throwable's message, so a null msg gives an error with
                    // no message.
                    view?.onError(Throwable(bean.msg))
                }
            }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true) {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeanObserver(callback))
        } else {
            // Offline, the error reaches the view at once, before the IndexedHolder(99, null)
            // event is posted.
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder(99, null))
        }
    }

    override fun createRepository(): DataBinding {
        // userInfoLiveData lives in AdState, not in this class, so this observer also receives
        // values set elsewhere while helper is active. helper!! requires a non-null helper.
        AdState.userInfoLiveData.observe(helper!!, object : Observer<Any?> {
            override fun onChanged(obj: Any?) {
                val data = obj as Bean<UserInfo>
                view?.onUserInfo(data)
            }

        })
        return LoginRepository()
    }

    override fun onFailed(mobile: String, password: String) {
        val context = getContext()!!
        // Password login: same reply handling as onSaved, but the credentials go to
        // loginByPassword.
        val observable = model!!.loginByPassword(mobile,password)
        val callback: ResultCallback<Bean<UserInfo>> = object : ResultCallback<Bean<UserInfo>>{

            override fun onError(e: Throwable) { view?.onError(e) }

            override fun onSuccess(o: Bean<UserInfo>) {
                val bean: Bean<UserInfo> = o
                if (bean.code == 200) {
                    bean.data?.let { data ->
                        AdState.uid = data.id.toString()
                        AdState.token = data.access_token.toString()
                        AdState.userInfo = data
                        getContext()?.let { context ->
                            JsonUtils.toJson(data)?.let { userinfo ->
                                val sharedPreferences =
                                    context.getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                                sharedPreferences.edit().putString("userInfo", userinfo).apply()
                            }
                        }
                        AdState.userInfoLiveData.value = bean
                        EventBus.getDefault().post(IndexedHolder(103, "PHONE"))
                    }
                } else {

                    view?.onError(Throwable(bean.msg))
                }
            }
        }
        val connectivityManager: ConnectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (networkInfo?.isAvailable == true) {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BeanObserver(callback))
        } else {
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder(99, null))
        }
    }
}
