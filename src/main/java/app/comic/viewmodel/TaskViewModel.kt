/*
 * Fetches the task list and completes tasks, publishing each result to the view through its own
 * LiveData. createRepository creates both LiveData fields and binds getTaskList to onTask and
 * taskCompleted to onTaskCount under helper's lifecycle. onAction and onPair follow the same
 * steps: build the request from model, check connectivity, run it on the io scheduler with results
 * on the main thread, and store a success in the matching LiveData. Errors and the offline case
 * reach the view's onError.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.holder.IndexedHolder
import androidx.lifecycle.MutableLiveData as AppLiveData
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import app.base.ui.ResultCallback
import app.mvp.contract.ActionCallback
import app.mvp.contract.TaskCallback
import app.mvp.contract.UserApi
import app.comic.mvp.feature.repository.TaskRepository
import com.ixnovel.comic.mvvm.model.bean.Task
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable

/**
 * Both LiveData fields are lateinit and are assigned only in createRepository, so onAction and
 * onPair (complete a task) must not run before it.
 */
class TaskViewModel : BasePresenter<TaskCallback, UserApi?>(), ActionCallback {
    lateinit var getTaskList:AppLiveData<Bean<Task>>
    lateinit var taskCompleted:AppLiveData<Bean<Int>>
    override fun onAction() {
        val  ct = context
        // Requires non-null context and model; the null assertions throw before any request
        // starts.
        ct!!.apply {
            val result:Observable<Bean<Task>> = model!!.fetchTask()
            val callBack: ResultCallback<Bean<Task>> = object:ResultCallback<Bean<Task>>{
                override fun onError(e: Throwable) {
                    // The view is asserted non-null here, so an error that arrives while no view
                    // is attached throws instead of being dropped.
                    view!!.onError(e)
                }

                override fun onSuccess(t: Bean<Task>) {
                    getTaskList.value = t
                }

            }
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo may be null; the == true comparison sends that case to the offline
            // branch.
            val info = cm.activeNetworkInfo
            if (info?.isAvailable == true) {
                result
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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

    override fun onPair(taskId:String,isDouble:String) {
        val  ct = context
        ct!!.apply {
            // isDouble is passed to fetchPoints unchanged, as a String.
            val result:Observable<Bean<Int>> = model!!.fetchPoints(taskId, isDouble)
            val callBack: ResultCallback<Bean<Int>> = object:ResultCallback<Bean<Int>>{
                override fun onError(e: Throwable) {
                    view!!.onError(e)
                }

                override fun onSuccess(t: Bean<Int>) {
                    // The Int payload reaches onTaskCount through the observer set up in
                    // createRepository.
                    taskCompleted.value = t
                }

            }
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if (info?.isAvailable == true) {
                result
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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

    override fun createRepository(): DataBinding? {
        getTaskList = AppLiveData()
        // helper must be non-null. Updates reach onTask only while that lifecycle owner is at
        // least STARTED, and the latest value is delivered again when it becomes active.
        getTaskList.observe(helper!!,object :Observer<Bean<Task>>{
            override fun onChanged(t: Bean<Task>) {
                view!!.onTask(t)
            }

        })

        taskCompleted = AppLiveData()
        taskCompleted.observe(helper!!,object :Observer<Bean<Int>>{
            override fun onChanged(t: Bean<Int>) {
                view!!.onTaskCount(t)
            }

        })
        return TaskRepository()
    }

}
