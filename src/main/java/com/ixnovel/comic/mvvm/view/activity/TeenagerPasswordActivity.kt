/*
 * First screen for teenager mode, used both to turn it on and to turn it off. The prefs flag
 * "teenagerStatus" decides which. When the flag is off, the typed PIN goes on to the reconfirm
 * screen. When it is on, the PIN is compared with the one in prefs "teenagerPassword", and a match
 * clears the flag and posts event 124. The onEvent subscriber closes this screen whenever a 124
 * arrives.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.base.ui.BaseViewBindingActivity
import app.holder.IndexedHolder
import app.ui.binding.VerifyCodeBinding
import app.util2.ActivityStack
import com.ixnovel.comic.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Teenager mode, first step: a 4-digit PIN, then TeenagerPasswordReconfirmActivity asks for it
 * again ("password"); both close when the mode is turned on (event 124). With the mode on, the
 * PIN stored then turns it off.
 */
class TeenagerPasswordActivity : BaseViewBindingActivity<VerifyCodeBinding>() {

    override fun inflateBinding(): VerifyCodeBinding = VerifyCodeBinding.inflate(layoutInflater)

    override fun initView() {
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The top padding equals the platform's status bar height, looked up by resource name.
        // This keeps the frame clear of the transparent status bar set next.
        binding.frame.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setTransparentStatusBar(true)
    }

    override fun setListeners() {
        binding.icon.setOnClickListener(this)
        binding.verifyCode.setOnTextChangeListener {
            // The set button works only at exactly four characters. "123" leaves it disabled with
            // the other background; "1234" enables it.
            binding.label.isEnabled = it.length == 4
            binding.label.setBackgroundResource(if (it.length == 4) R.drawable.shape_color_fd6e0a_radius_5 else R.drawable.shape_color_c8_radius_5)
        }
        binding.label.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvSet -> {
                val status = getSharedPreferences("teenagerStatus", MODE_PRIVATE)
                val pin = binding.verifyCode.text.toString()
                // A missing flag counts as off. The first visit therefore always goes to the
                // reconfirm step, with the typed PIN as extra "password".
                if (!status.getBoolean("teenagerStatus", false)) {
                    ActivityStack.startActivityWithExtras(TeenagerPasswordReconfirmActivity::class.java,
                        Bundle().apply { putString("password", pin) })
                } else if (pin == getSharedPreferences("teenagerPassword", MODE_PRIVATE).getString("teenagerPassword", null)) {
                    // With the mode on, the PIN stored when it was turned on turns it off.
                    status.edit().putBoolean("teenagerStatus", false).apply()
                    EventBus.getDefault().post(IndexedHolder<Any>(124, false))
                } else {
                    // If no PIN is stored, the lookup returns null, which never equals the typed
                    // text, so this branch runs too.
                    ToastUtils.showToast(StringDecoder.unscrambleWithSalt(getString(R.string.incorrect_password), ""))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedHolder<Any>) {
        // Any 124 closes this screen, whatever its payload. This covers both turning the mode on
        // from the reconfirm step and turning it off here.
        if (event.index == 124) {
            finish()
        }
    }
}
