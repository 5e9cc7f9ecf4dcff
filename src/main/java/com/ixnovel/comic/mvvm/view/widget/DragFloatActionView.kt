/*
 * A floating view that hosts an inflated item layout, with its left and right icons sending their
 * touches to this view. Each touch goes through onTouch, which records the current position. On
 * release or cancel it animates the view to the nearer side and back inside the parent vertically.
 * The event is then handed to a GestureDetector built on DragGestureListener. onMeasure caches the
 * parent's size, which the distance helpers and snapToEdge rely on. snapToEdge is a separate,
 * quicker linear snap that also restores full opacity, and it runs only while isSnapped is false.
 */
package com.ixnovel.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import app.binding.ItemBinding
import app.checkout.dialog.DragGestureListener
import app.image.ImageLoader

class DragFloatActionView(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs), View.OnTouchListener {

    lateinit var binding: ItemBinding
    lateinit var gestureDetector: GestureDetector
    /**
     * Overwritten on every touch on either icon, before the gesture detector sees the event.
     */
    @JvmField var touchedView: View? = null
    @JvmField var lastX = 0f
    @JvmField var lastY = 0f
    @JvmField var clickListener: OnFloatClickListener? = null
    /**
     * Copied from the parent on each measure pass and 0 before the first one.
     */
    var parentWidth = 0
    var parentHeight = 0
    /**
     * Starts true, so snapToEdge does nothing until this is set to false.
     */
    var isSnapped = true

    interface OnFloatClickListener {
        fun onFloatClick()
        fun onCloseClick()
    }

    init {
        binding = ItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        gestureDetector = GestureDetector(context, DragGestureListener(this))

        binding.leftIcon.setOnTouchListener(this)
        binding.rightIcon.setOnTouchListener(this)
    }

    private fun getDistanceX(): Float {
        // Signed offset of this view's center from the parent's horizontal center; for example,
        // parentWidth 1080, width 100 and x 300 give 300+50-540 = -190, meaning the left half.
        return x + (width / 2f) - (parentWidth / 2f)
    }

    private fun getDistanceY(): Float {
        // Returns how far the center lies outside the band [height/2, parentHeight-height/2],
        // which equals how far the view sticks out above or below the parent; for example, height
        // 100 and y -30 give a center of 20, so the result is 20-50 = -30.
        val topBarrier = height / 2f
        val bottomBarrier = parentHeight - height / 2f
        val y = y + (height / 2f)

        return when {
            y < topBarrier -> y - topBarrier
            y > bottomBarrier -> y - bottomBarrier
            else -> 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        (parent as ViewGroup).let {
            parentWidth = it.width
            parentHeight = it.height
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        lastX = x
        lastY = y
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A center exactly on the middle gives 0, so no horizontal snap happens.
                if (getDistanceX() < 0) {
                    animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (getDistanceX() > 0) {
                    animate().x((parentWidth - width).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }

                // Only moves vertically when the view overhangs the top or bottom; otherwise y is
                // left unchanged.
                if (getDistanceY() < 0) {
                    animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (getDistanceY() > 0) {
                    animate().y((parentHeight - height).toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
            }
        }

        // The detector's result decides whether the touch is consumed.
        return gestureDetector.onTouchEvent(event)
    }

    // 设置图片Url
    fun setImageResource(imgUrl: String) {
        with(ImageLoader.with(context).asType(String::class.java)) {
            url = imgUrl
            isCacheEnabled = true
            into(binding.leftIcon)
        }
    }

    // 设置图片资源ID
    fun setImageResource(resId: Int) {
        // Affects only the left icon, like the URL overload above.
        binding.leftIcon.setImageResource(resId)
    }

    // 设置点击监听器
    fun setOnClickListener(listener: OnFloatClickListener?) {
        // Takes the float-specific listener type, so it overloads View.setOnClickListener rather
        // than overriding it; it only stores the listener.
        clickListener = listener
    }

    // 吸附到最近的左右边缘并恢复不透明度
    fun snapToEdge() {
        if (!isSnapped) {
            // A center exactly at the parent's middle falls to the else branch and snaps right.
            val centerX = x + (width / 2f)
            if (centerX < parentWidth / 2f) {
                animate()
                    .x(0f)
                    .setDuration(200)
                    .setInterpolator(LinearInterpolator())
                    .start()
            } else {
                animate()
                    .x((parentWidth - width).toFloat())
                    .setDuration(200)
                    .setInterpolator(LinearInterpolator())
                    .start()
            }
            // Alpha is set on the same view animator, so the fade back to opaque runs alongside
            // the x move.
            animate().alpha(1.0f).start()
            isSnapped = true
        }
    }
}
