/*
 * Binds one Reply to a list row. initView loads the sender's avatar, name, VIP badge, time, like
 * state and the reply text with the target name highlighted, then wires two click handlers. The
 * like handler checks likeGate, vibrates, sends starReply on an IO thread and, on a 200 response,
 * updates the Reply's isLike and likeCount and the row in place. The other handler passes the
 * row's binding, Reply and current adapter position to clickListener. createBinding and initView
 * both rely on the layout matching the aliased AvatarItemBinding.
 */
package app.comic.comment.detail

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.holder.IndexedHolder
import app.base.ui.BaseBinder
import app.base.ui.BeanObserver
import app.base.ui.ResultCallback
import app.util2.DateUtils
import app.ui.binding.AvatarItemBinding as ItemComicCommentDetailsReplyBinding
import app.service.api.CommentRepository
import app.image.ImageLoader
import app.analytics.ClickReporter
import com.iBookStar.R
import com.ixnovel.comic.mvvm.model.bean.comment.Reply
import com.melvitix.tools.bean.Bean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * layoutId defaults to R.layout.avatar_item and is kept in layoutRes, which getLayoutId returns.
 * Any other layout must still bind as AvatarItemBinding, since createBinding and initView use that
 * type.
 */
class ReplyItem(data: Reply, layoutId: Int = R.layout.avatar_item) : BaseBinder<ViewBinding, Reply>(data) {

    interface OnReplyClickListener {
        fun onItemClick(view: View, binding: ItemComicCommentDetailsReplyBinding, bean: Reply, position: Int)
    }

    var layoutRes = layoutId
    /**
     * Each item instance builds its own CommentRepository, and its api is used only for the like
     * request.
     */
    val repository = CommentRepository()
    /**
     * While this is null, or while its canLike() returns false, tapping the like area does
     * nothing.
     */
    var likeGate: CommentDetailsItem.LikeGate? = null

    override fun getLayoutId(): Int {
        return layoutRes
    }

    /**
     * Both listeners are cleared before the null check, so a row bound to a null Reply keeps no
     * handlers from its previous data.
     */
    override fun initView() {
        (binding as ItemComicCommentDetailsReplyBinding).linearLayout2.setOnClickListener(null)
        (binding as ItemComicCommentDetailsReplyBinding).linearLayout1.setOnClickListener(null)
        val reply = data as Reply?
        if (null == reply) return
        val request = ImageLoader.with(context).load(reply.fromAvatar)
        request.placeholder = R.mipmap.head
        request.into((binding as ItemComicCommentDetailsReplyBinding).avatarView)
        (binding as ItemComicCommentDetailsReplyBinding).tvNickName.text = reply.fromName
        // Levels 0 and 1 hide the badge. Level 5 gets ic_vip and every other level above 1 gets
        // ic_hm_conmmon_vip.
        if (reply.level > 1) {
            if (reply.level == 5) {
                (binding as ItemComicCommentDetailsReplyBinding).ivVip.setImageResource(R.mipmap.ic_vip)
            } else {
                (binding as ItemComicCommentDetailsReplyBinding).ivVip.setImageResource(R.mipmap.ic_hm_conmmon_vip)
            }
            (binding as ItemComicCommentDetailsReplyBinding).ivVip.visibility = View.VISIBLE
        } else {
            (binding as ItemComicCommentDetailsReplyBinding).ivVip.visibility = View.GONE
        }
        (binding as ItemComicCommentDetailsReplyBinding).tvTime.text = DateUtils.friendlyTime( reply.replyTime)
        if (reply.isLike == 1) {
            (binding as ItemComicCommentDetailsReplyBinding).imageView1.setImageResource(R.mipmap.ic_good_pre)
        } else {
            (binding as ItemComicCommentDetailsReplyBinding).imageView1.setImageResource(R.mipmap.ic_good)
        }
        (binding as ItemComicCommentDetailsReplyBinding).tvLikeCount.text = reply.likeCount.toString()
        (binding as ItemComicCommentDetailsReplyBinding).linearLayout2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickReporter.reportViewClick(view)
                val gate = likeGate
                if (gate == null || !gate.canLike()) return

                // 震动反馈
                val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if(vibrator.hasVibrator()){
                    // API 26 and later take a VibrationEffect, and older versions use the plain
                    // millisecond overload. Both give a 20 ms pulse.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(20)
                    }
                }

                // The request toggles the current state, so an unliked reply is liked and a liked
                // one is unliked. isLike changes only after a successful response, so taps made
                // before it arrives send the same value.
                val like = reply.isLike != 1
                val ctx = context
                val observable = repository.api.starReply(reply.id!!, like)
                val receiver = object : ResultCallback<Any?> {
                    public override fun onSuccess(home: Any?) {
                        val bean = home as Bean<*>
                        // Only code 200 changes state. Other codes and errors leave the Reply and
                        // the row as they were.
                        if (bean.code == 200) {
                            if (like) {
                                reply.isLike = 1
                                (binding as ItemComicCommentDetailsReplyBinding).imageView1.setImageResource(R.mipmap.ic_good_pre)
                                // The stored count is not capped, but the shown one is: a count of
                                // 9999 becomes 10000 in the Reply and still shows as 9999.
                                reply.likeCount = reply.likeCount + 1
                                (binding as ItemComicCommentDetailsReplyBinding).tvLikeCount.text = Math.min(reply.likeCount, 9999).toString()
                            } else {
                                reply.isLike = 0
                                (binding as ItemComicCommentDetailsReplyBinding).imageView1.setImageResource(R.mipmap.ic_good)
                                // Unliking at a count of 0 gives -1, which is floored to 0.
                                val i = reply.likeCount - 1
                                reply.likeCount = if (i >= 0) i else 0
                                (binding as ItemComicCommentDetailsReplyBinding).tvLikeCount.text = reply.likeCount.toString()
                            }
                        }
                    }

                    public override fun onError(e: Throwable) {

                    }
                }
                val connectivityManager = ctx!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // With no active or available network, no request is sent.
                if (networkInfo != null && networkInfo.isAvailable) {
                    // The request runs on an IO thread and the callback runs on the main thread,
                    // where it can touch the views.
                    observable.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(BeanObserver(receiver))
                } else {
                    // 网络不可用：回调错误并发送事件 99
                    receiver.onError(Throwable())
                    EventBus.getDefault().post(IndexedHolder<Any?>(99, null))
                }
            }
        })
        // With toName "abc", at is " @abc " and the text is "回复 @abc ：" plus the content. The
        // highlight then covers indices 2 to 8.
        val at = " @" + reply.toName + " "
        var cont = "回复" + at + "："
        // When toId is empty, only the content is shown. The highlight then applies only if the
        // content itself contains the " @name " string.
        if (!reply.toId.equals("")) {
            cont += reply.content
        } else cont = reply.content!!

        val spannableString = SpannableString(cont)
        val idx = cont.indexOf(at)
        if (idx >= 0) spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.blue)), idx, idx + at.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        (binding as ItemComicCommentDetailsReplyBinding).tvContent.text = spannableString

        (binding as ItemComicCommentDetailsReplyBinding).linearLayout1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickReporter.reportViewClick(view)
                // adapterPosition is read at click time, so it gives the row's current position
                // rather than the one it had when bound.
                if (null != clickListener) clickListener!!.onItemClick(
                    view,
                    binding as ItemComicCommentDetailsReplyBinding, reply,  holder.adapterPosition
                )
            }
        })
    }

    var clickListener: OnReplyClickListener? = null

    /**
     * The view is bound as AvatarItemBinding but returned as ViewBinding, which is why initView
     * casts binding on each use.
     */
    override fun createBinding(view: View): ViewBinding {
        return ItemComicCommentDetailsReplyBinding.bind(view)
    }
}
