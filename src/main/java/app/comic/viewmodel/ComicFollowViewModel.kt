/*
 * Sends follow and unfollow calls through ShelfRepository and records the outcome in followed,
 * which the screens observe.
 */
package app.comic.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.ui.BasePresenter
import app.base.ui.DataBinding
import app.mvp.contract.FollowApi
import app.mvp.contract.StringCallback7
import app.service.api.ShelfRepository

/**
 * Follows (onSecondString) and unfollows (onString) one comic for the reader and the details
 * page; followed holds 1 or 0 once the server has agreed.
 */
class ComicFollowViewModel : BasePresenter<Any, FollowApi>(), StringCallback7 {
    lateinit var followed: MutableLiveData<Int>

    override fun onString(s: String) {
        // No error handler is passed, so a failure, or any code other than 200, leaves followed at
        // its last value and tells nobody.
        request(model!!.unfollowComic(s)) { if (it.code == 200) followed.value = 0 }
    }

    override fun onSecondString(followStatus: String) {
        request(model!!.followComic(followStatus)) { if (it.code == 200) followed.value = 1 }
    }

    override fun createRepository(): DataBinding {
        followed = MutableLiveData()
        return ShelfRepository()
    }
}
