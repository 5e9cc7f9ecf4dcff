/*
 * Shows short in-app banners for an activity. Each show method inflates a row, colours it for its
 * kind and hands it to animateToastIn. That method attaches the row to the window root, slides it
 * down, waits three seconds, slides it back up and detaches it. showToast routes through the top
 * activity from ActivityStack. showGlobalToast instead uses a system Toast whose custom view is
 * built once, kept in currentToast and notificationBinding, and reused with new text on later
 * calls.
 */
package app.activity.bridge

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.ui.binding.FrameItemBinding2
import app.ui.binding.ItemRowBinding
import androidx.core.content.ContextCompat as ResourceColors
import com.ixnovel.comic.R
import app.util2.ActivityStack

object ToastUtils {
    /**
     * Created by the first showGlobalToast call and reused afterwards; while it is null,
     * notificationBinding is still uninitialized.
     */
    @JvmField
    var currentToast: Toast? = null

    /**
     * Assigned in the same branch that creates currentToast, so it may be read only after that
     * first call; it holds views from the context passed then.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var notificationBinding: ItemRowBinding

    /**
     *
     * 消息提示
     */
    @JvmStatic
    fun showIconToast(activity: Activity, icon: Int, title: String?) {
        // Only the empty string is rejected; a null title still produces a banner with an empty
        // label.
        if (title == "") return
        if (activity.isFinishing) return
        val binding = FrameItemBinding2.inflate(activity.layoutInflater);
        // White background with dark label text, the same scheme showErrorToast uses, but with the
        // caller's icon.
        binding.frame.setBackgroundResource(R.color.white)
        binding.icon.setImageResource(icon)
        binding.label.setTextColor(ResourceColors.getColor(activity, R.color.color_bg_activity))
        binding.label.text = title
        animateToastIn(activity, binding)
    }

    @JvmStatic
    fun showToast(title: String?) {
        // showInfoToast accepts a nullable activity and does nothing when it is null or finishing.
        showInfoToast(ActivityStack.getTopActivity(), title)
    }

    /**
     *
     * @param activity Activity
     * @param binding FrameItemBinding2
     */
    @JvmStatic
    fun animateToastIn(
        activity: Activity, binding: FrameItemBinding2
    ) {
        // Failures while attaching or animating the banner are printed and swallowed, so callers
        // never see them.
        try {
            val decorView = activity.window.decorView
            val rootView = decorView.rootView
            val container = rootView as ViewGroup

            // While the root already has four or more children, for example because earlier
            // banners are still attached, the call shows nothing.
            if (container.childCount < 4) {

                val resourceId: Int = activity.resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
                // Top padding equal to the status bar height keeps the icon and label below the
                // status bar once the banner slides in.
                binding.frame.setPadding(
                    0,
                    if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else -1,
                    0, 0
                )

                val layoutParams = binding.frame.layoutParams as FrameLayout.LayoutParams

                val statusBarId: Int = activity.resources.getIdentifier(
                    "status_bar_height", "dimen", "android"
                )
                // toast height plus status bar height; the toast starts hidden above the screen
                val offset = (64 * activity.resources.displayMetrics.density).toInt() +
                        (if (statusBarId > 0) activity.resources.getDimensionPixelSize(statusBarId) else -1)

                // With density 2.0 and a 48 px status bar, the offset is 128 + 48 = 176, so the
                // frame starts at topMargin -176, entirely above the window.
                layoutParams.topMargin = -offset


                container.addView(binding.root)

                // Translating by the same offset cancels the negative margin, bringing the
                // banner's top edge to the window top.
                binding.frame.animate().translationY(
                    offset.toFloat()
                ).setListener(object : AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // The banner stays visible for 3000 ms, then translationY returns to 0 and
                        // the negative margin hides it again.
                        Handler().postDelayed({
                            binding.frame.animate().translationY(0f).setListener(object :
                                AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    // Detaching the root frees a child slot for the childCount
                                    // check above.
                                    container.removeView(binding.root)
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }
                            }).start()
                        }, 3000)
                    }


                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }).start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showInfoToast(activity: Activity?, title: String?) {
        // This is the only variant that also rejects a null title or activity, which lets
        // showToast pass ActivityStack's result straight in.
        if (title == null || title == "") return
        if (activity == null) return
        if (activity.isFinishing) return
        val binding = FrameItemBinding2.inflate(activity.layoutInflater);

        // A blue background, the info icon and white text mark the informational style.
        binding.frame.setBackgroundResource(R.color.bg_blue)
        binding.icon.setImageResource(R.mipmap.ic_info)
        binding.label.setTextColor(ResourceColors.getColor(activity, R.color.white))
        binding.label.text = title
        animateToastIn(activity, binding)
    }


    @JvmStatic
    fun showErrorToast(activity: Activity, title: String?) {
        if (title == "") return
        if (activity.isFinishing) return
        val binding = FrameItemBinding2.inflate(activity.layoutInflater);

        // Same white scheme and dark text as showIconToast, with a fixed error icon.
        binding.frame.setBackgroundResource(R.color.white)
        binding.icon.setImageResource(R.mipmap.ic_error)
        binding.label.setTextColor(ResourceColors.getColor(activity, R.color.color_bg_activity))
        binding.label.text = title
        try {
            animateToastIn(activity, binding)
        } catch (e: Exception) {
            "=====================" + e
        }
    }

    /**
     *
     * 全局通知
     */
    @SuppressLint("ShowToast")
    @JvmStatic
    fun showGlobalToast(context: Context, title: String?) {
        // The title given on this first call goes into makeText, but the text actually shown comes
        // from notificationBinding.title, set below.
        if (currentToast == null) {
            val margin = (16 * context.resources.displayMetrics.density).toInt()

            currentToast = Toast.makeText(context, title, Toast.LENGTH_SHORT)

            currentToast!!.setGravity(Gravity.TOP, 0, 0)

            val inflate = LayoutInflater.from(context).inflate(R.layout.item_row, null, false)

            // Fails fast, naming the resource, if the row layout lacks one of the required IDs.
            fun findRequiredViewById(view: View, id: Int): View {
                return view.findViewById<View>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            val root = inflate as FrameLayout
            val icon = findRequiredViewById(root, R.id.icon) as ImageView
            val textContainer = findRequiredViewById(root, R.id.text_container) as LinearLayout
            val title = findRequiredViewById(root, R.id.title) as TextView

            notificationBinding = ItemRowBinding(root, icon, textContainer, title)

            // Width is the screen width minus 32 dp, matching 16 dp margins on each side; at
            // density 3.0 on a 1080 px screen, that is 1080 - 96 = 984 px wide and 180 px high.
            val layoutParams = FrameLayout.LayoutParams(
                context.resources.displayMetrics.widthPixels - (32 * context.resources.displayMetrics.density).toInt(),
                (60 * context.resources.displayMetrics.density).toInt()
            )


            // The side margins are density-scaled, while the top and bottom values 120 and 30 are
            // raw pixels.
            layoutParams.setMargins(margin, 120, margin, 30)
            notificationBinding.textContainer.layoutParams = layoutParams

            currentToast!!.view = notificationBinding.root
        }

        // The icon is hidden on every call, so the global notification shows text only.
        notificationBinding.icon.visibility = View.GONE

        // A null or empty title leaves the reused Toast unshown; otherwise the shared view gets
        // the new text and the same Toast instance is shown again.
        if (title != null && title != "") {
            notificationBinding.title.text = title
            currentToast!!.show()
        }
    }
}
