/*
 * Handles a tap on a comment's like control: a logged-in user gets a short vibration and a request
 * that toggles the like state, while anyone else is sent to the login flow. The request runs on
 * the io scheduler and reports back on the main thread through a ResultCallback wrapped in
 * BeanObserver. A code 200 reply is broadcast over EventBus as an IndexedHolder carrying the
 * comment id; the comment itself is not changed here. Without an available network the request is
 * not subscribed, and an IndexedHolder with code 99 is posted instead.
 */
package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import app.activity.bridge.LoginAuthLauncher
import app.analytics.ClickReporter
import app.base.ui.BeanObserver
import app.base.ui.ResultCallback
import app.holder.IndexedHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.ui.binding.DetailInfoBinding
import com.ixnovel.comic.mvvm.model.bean.comment.Comment
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

/**
 * 评论点赞
 */
internal class CommentLikeClickListener(
    private val comment: Comment,
    private val holder: CommentAdapter2,
    binding: DetailInfoBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        ClickReporter.reportViewClick(view)
        // A non-null userInfo on the adapter counts as logged in; otherwise the else branch opens
        // the login flow.
        if (holder.userInfo != null) {
            val vibrator = holder.activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                // VibrationEffect exists only from API 26 (O); older devices use the millisecond
                // overload. Both give a 20 ms pulse.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                else
                    vibrator.vibrate(20)
            }
            // An isLike of 1 means already liked, so this sends an unlike; any other value
            // requests a like.
            val like = comment.isLike != 1
            // The id is asserted non-null, so a null id throws before any request is sent.
            val observable = holder.pageHelper.api.starComment(comment.id!!, like)
            val callback: ResultCallback<Bean<Any?>> = object : ResultCallback<Bean<Any?>> {

                override fun onSuccess(data: Bean<Any?>) {
                    // Only code 200 posts an event: 126 follows a like and 127 an unlike, both
                    // carrying the comment id.
                    if (data.code == 200) {
                        if (like) {
                            EventBus.getDefault().post(IndexedHolder(126, comment.id))
                        } else {
                            EventBus.getDefault().post(IndexedHolder(127, comment.id))
                        }
                    }
                }

                override fun onError(e: Throwable) {}

            }
            val cm =
                holder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The Observable is subscribed only when a network is available. Offline, the empty
            // onError runs and code 99 is posted.
            if (cm.activeNetworkInfo?.isAvailable == true) {
                observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BeanObserver(callback))
            } else {
                callback.onError(Throwable())
                EventBus.getDefault().post(IndexedHolder(99, null))
            }
        } else {
            LoginAuthLauncher.INSTANCE.openLoginAuth(holder.activity)
        }
    }

}
