/*
 * Loads the category list and one category's detail page from the model, and passes each to the
 * view through two LiveData holders. createRepository creates both holders and returns a
 * CategoryRepository; when a lifecycle owner exists, it also attaches observers that forward
 * values to view.onCategories and view.onPage. Each request checks connectivity first. When
 * online, it subscribes the model's observable and stores a successful result in the matching
 * holder; when offline, it runs the error path at once.
 */
package app.comic.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.base.ui.BasePresenter
import app.base.ui.BeanObserver
import app.base.ui.DataBinding
import androidx.lifecycle.MutableLiveData
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import app.mvp.contract.CategoryGateway
import app.mvp.contract.CategoryCallback
import app.mvp.contract.CategoryContract
import app.service.api.CategoryRepository
import com.ixnovel.comic.mvvm.model.bean.Category
import com.ixnovel.comic.mvvm.model.bean.Page
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class CategoryViewModel : BasePresenter<CategoryCallback, CategoryGateway>(),CategoryContract{

    /**
     * Assigned only in createRepository, so a request that succeeds before that throws
     * UninitializedPropertyAccessException when onSuccess assigns the value.
     */
    lateinit var getCategory:MutableLiveData<Bean<List<Category>>>
    lateinit var getCategoryDetails:MutableLiveData<Bean<Page>>


    override fun createRepository(): DataBinding {
        getCategory = MutableLiveData()
        // Observers are only attached when a lifecycle owner is present
        helper?.let {
            // LiveData calls this only while the owner is at least started, so a result that
            // arrives while the screen is in the background reaches the view when it returns.
            getCategory.observe(it, object : Observer<Bean<List<Category>>> {
                override fun onChanged(t: Bean<List<Category>>) {
                    view?.onCategories(t)
                }

            })
        }
        getCategoryDetails = MutableLiveData()
        helper?.let {
            getCategoryDetails.observe(it, object : Observer<Bean<Page>> {
                override fun onChanged(t:Bean<Page>) {
                    view?.onPage(t)
                }

            })
        }
        return CategoryRepository()
    }


    override fun getCategoryDetails(categoryId:Int,ea :Int,ts:Int,gender:Int,page:Int,limit:Int) {
        // context and model are dereferenced with !!, so calling this before they are set throws
        // NullPointerException. The observable is built before the network check but is subscribed
        // only when online.
        val context = this.context!!
        val observable = model!!.getCategoryDetails(categoryId,ea,ts,gender,page,limit)
        val callback = object : ResultCallback<Bean<Page>>{
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

            override fun onSuccess(t: Bean<Page>) {
                getCategoryDetails.value = t
            }
        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            // subscribeOn runs the request on the io pool and observeOn delivers results on the
            // main thread, which the setValue call in onSuccess requires.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            // No network: report the failure and post event 99
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

    override fun getCategory() {
        val context = this.context!!
        // Same flow as getCategoryDetails, but with no arguments; a successful result goes to the
        // category-list holder.
        val observable = model!!.getCategory()
        val callback = object : ResultCallback<Bean<List<Category>>>{
            override fun onError(e: Throwable) {
                view?.onError(e)
            }

            override fun onSuccess(t: Bean<List<Category>>) {
                getCategory.value = t
            }

        }
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        if (networkInfo != null && networkInfo.isAvailable) {
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(BeanObserver(callback))
        } else {
            // No network: report the failure and post event 99
            callback.onError(Throwable())
            EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
        }
    }

}
