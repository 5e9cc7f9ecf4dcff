/*
 * Second step of setting a teen-mode password: the first entry arrives as the "password" intent
 * extra, and the user types a four-character code again. The confirm button is enabled only while
 * exactly four characters are entered. On confirm, a match stores the password and then sets the
 * enabled flag, each in its own private preferences file, and posts an EventBus event with index
 * 124. A mismatch shows a toast and stores nothing. The onEvent subscriber closes the screen when
 * an event with index 124 arrives.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.base.ui.BaseViewBindingActivity
import app.holder.IndexedHolder
import app.ui.binding.VerifyCodeBinding2
import com.ixnovel.comic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//青少年模式再次确认密码界面
class TeenagerPasswordReconfirmActivity :
    BaseViewBindingActivity<VerifyCodeBinding2>() {

    /**
     * Read from the "password" extra in initView; if the extra is absent it stays null and every
     * confirm attempt is treated as a mismatch.
     */
    var password: String? = null // 初始密码
    var passwordComplete = false // 密码是否输入完成

    override fun inflateBinding(): VerifyCodeBinding2 {
        return VerifyCodeBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        // Looks up the system status-bar height so the top container sits below the transparent
        // status bar that is set just after.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl
            .setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setTransparentStatusBar(true)
        binding.vcvPw.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            val inputManager =
                context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Focus is requested before showSoftInput so the keyboard opens on the code view as
            // soon as the screen appears.
            requestFocus()
            inputManager.showSoftInput(this, 0)
        }
        password = intent.extras?.getString("password")
    }

    override fun setListeners() {
        with(binding) {
            ivBack.setOnClickListener(this@TeenagerPasswordReconfirmActivity)

            vcvPw.setOnTextChangeListener {
                // Exactly four characters enable the button; for example, three, or deleting back
                // from four, grays it out and disables it again.
                passwordComplete = it.length == 4
                if (passwordComplete) {
                    tvSet.setBackgroundResource(R.drawable.shape_color_fd6e0a_radius_5)
                    tvSet.isEnabled = true
                } else {
                    tvSet.setBackgroundResource(R.drawable.shape_color_c8_radius_5)
                    tvSet.isEnabled = false
                }
            }

            tvSet.setOnClickListener(this@TeenagerPasswordReconfirmActivity)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            // 返回
            R.id.ivBack -> finish()
            //再次输入密码界面 设置密码成功
            R.id.tvSet -> {
                val pw = password
                // Compares the first entry with the text currently in the code view; a null first
                // entry always fails.
                if (pw != null && pw == binding.vcvPw.text.toString())
                    getSharedPreferences("teenagerPassword", MODE_PRIVATE).edit()
                        .putString("teenagerPassword", pw)
                        .apply()
                else {
                    ToastUtils.showToast(StringDecoder.unscrambleWithSalt(getString(R.string.incorrect_password), ""))
                    return
                }
                // Reached only after the password was saved, because a mismatch returns early, so
                // the status flag is never set without a stored password.
                getSharedPreferences("teenagerStatus", MODE_PRIVATE).edit()
                    .putBoolean("teenagerStatus", true)
                    .apply()
                // 发送事件 124，本界面收到后关闭
                EventBus.getDefault().post(IndexedHolder<Any>(124, true))
            }
        }
    }

    /**
     * Delivered on the main thread; any IndexedHolder with index 124 closes this screen, including
     * the one this screen posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(indexedHolder: IndexedHolder<Any>) {
        if (indexedHolder.index == 124) {
            finish()
        }
    }

}
