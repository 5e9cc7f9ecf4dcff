/*
 * Drives the SMS code step of login. It reads the mobile number from the launching intent, asks
 * for a code to be sent, runs a resend countdown and submits the typed code. The send request goes
 * through sendSmsPresenter and the check through verifyPresenter, both obtained in initView.
 * Results come back through onCodeSent, onUserInfo and onError. The submitting flag links onClick
 * to those callbacks, and AdState's last number and send time let a reopened screen for the same
 * number resume the countdown instead of sending again.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.holder.IndexedHolder
import app.base.ui.BaseViewBindingActivity
import app.base.ui.ViewModelHelper
import app.ui.binding.SearchBarBinding2
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.mvp.contract.SendCodeView
import app.mvp.contract.ProgressCallback
import app.mvp.contract.StringPairCallback
import app.mvp.contract.UserInfoLoadCallback
import app.comic.viewmodel.LoginViewModel
import app.comic.viewmodel.VerifyViewModelFactory
import app.ad.AdState
import com.ixnovel.comic.R
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSmsVerifyActivity : BaseViewBindingActivity<SearchBarBinding2>(), SendCodeView, UserInfoLoadCallback {
    private var timer: CountDownTimer? = null
    /**
     * True from a submit click until onUserInfo or onError answers; while true, further submit
     * clicks do nothing.
     */
    private var submitting = false
    private var mobile: String? = null
    private var verifyPresenter: StringPairCallback? = null
    private var sendSmsPresenter: ProgressCallback? = null
    /**
     * The resend wait in milliseconds; startCountDown also compares against it to tell a fresh
     * send from a resumed one.
     */
    private val resendInterval = 60000L
    
    override fun onClick(v: View) {
        when (v.getId()) {
            2131231023 -> {
                finish()
            }
            
            // The submit case passes the number and the typed code as the two strings of onSaved.
            2131231882 -> if (!submitting) {
                if (mobile != null && verifyPresenter != null) {
                    (verifyPresenter as StringPairCallback).onSaved(mobile.toString(), binding.searchInput.getText().toString())
                }
                submitting = true
            }
            
            2131231910 -> {
                if (mobile != null && sendSmsPresenter != null) {
                    (sendSmsPresenter as ProgressCallback).onProgress(mobile.toString(), 4)
                }
                // A resend always restarts the full interval, which also stamps this number and
                // the current time into AdState.
                startCountDown(resendInterval)
            }
            
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedHolder<Any>) {
        // Any posted IndexedHolder whose index is 103 closes this screen; other indices are
        // ignored.
        if (event.index == 103) {
            finish()
        }
    }
    
    override fun initView() {
        setTransparentStatusBar(true)
        val identifier = getResources().getIdentifier("status_bar_height", "dimen", "android")
        // The top padding is the system status bar height, so the content sits below the
        // transparent status bar.
        binding.frame.setPadding(0, if (identifier > 0) getResources().getDimensionPixelSize(identifier) else -1, 0, 0)
        val extras = getIntent().getExtras()
        if (extras != null) {
            mobile = extras.getString("mobile")
            binding.actionText.setText(mobile)
        }
        // The empty fallback makes the later mobile.toString() calls yield an empty string rather
        // than the text null.
        if (mobile == null) {
            mobile = ""
        }
        sendSmsPresenter = ViewModelHelper.getViewModel(this, VerifyViewModelFactory::class.java)
        verifyPresenter = ViewModelHelper.getViewModel(this, LoginViewModel::class.java)
        val v = binding.searchInput
        v.setFocusable(true)
        v.setFocusableInTouchMode(true)
        val imm = v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus and the soft keyboard are requested so the code can be typed at once.
        v.requestFocus()
        imm.showSoftInput(v, 0)
        val now = System.currentTimeMillis()
        // Despite its name this is the time elapsed since the last send. A send 20,000 ms ago
        // gives 20000, so the countdown resumes with 40,000 ms left and no new code is requested.
        val remaining = now - AdState.lastSmsTime
        // Resume the running countdown if a code was recently sent to the same number
        if (mobile == AdState.lastSmsMobile && remaining <= resendInterval) {
            startCountDown(resendInterval - remaining)
        } else {
            if (sendSmsPresenter != null) {
                (sendSmsPresenter as ProgressCallback).onProgress(mobile.toString(), 4)
            }
            startCountDown(resendInterval)
        }
    }
    
    /**
     * Only a full-length duration counts as a new send and stamps AdState. A shorter, resumed
     * duration keeps the earlier stamp, so a later reopen still measures from the real send.
     */
    fun startCountDown(duration: Long) {
        if (duration == resendInterval) {
            AdState.lastSmsMobile = mobile.toString()
            AdState.lastSmsTime = System.currentTimeMillis()
        }
        timer = object : CountDownTimer(duration, 1000L) {
            override fun onFinish() {
                binding.cancelText.setEnabled(true)
                val string: String? = getString(2131689617)
                binding.cancelText.setText(if (string != null) StringDecoder.unscrambleWithSalt(string, "") else "")
                binding.cancelText.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.tui_color_blue))
            }
            
            override fun onTick(remain: Long) {
                // Whole seconds are rounded up: 59,400 ms left gives 59 + 1 = 60s.
                binding.cancelText.setText((remain / 1000 + 1).toString() + "s")
            }
        }
        // The view stays disabled while counting, so its clicks are ignored until onFinish enables
        // it again.
        binding.cancelText.setEnabled(false)
        binding.cancelText.setTextColor(ContextCompat.getColor(this, R.color.tui_text_color_disable))
        if (timer != null) {
            (timer as CountDownTimer).start()
        }
    }
    
    override fun onDestroy() {
        // Cancelling stops the timer callbacks from touching the binding after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {
        // The current user (a guest's bean has no data) redelivered as the screen opens answers no
        // submission.
        if (!submitting) return
        submitting = false
        // A code other than 200 or a missing user shows the server message; a success shows
        // nothing here.
        if (bean.getCode() != 200 || bean.getData() == null) {
            ToastUtils.showGlobalToast(this, bean.getMsg())
        }
    }
    
    override fun onError(e: Throwable) {
        // Clearing the flag lets the user submit again after a failure.
        submitting = false
        ToastUtils.showGlobalToast(this, e.message)
    }
    
    override fun setListeners() {
        binding.icon.setOnClickListener(this)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The confirm button is enabled once at least four characters are entered
                if (s.toString().length >= 4) {
                    binding.hintText.setBackgroundResource(2131165286)
                    binding.hintText.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.text_color_white))
                    binding.hintText.setEnabled(true)
                } else {
                    binding.hintText.setBackgroundResource(2131165302)
                    binding.hintText.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.tui_text_color_disable))
                    binding.hintText.setEnabled(false)
                }
            }
            
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }
            
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        binding.cancelText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
    }
    
    override fun inflateBinding(): SearchBarBinding2 {
        return SearchBarBinding2.inflate(getLayoutInflater())
    }
    
    override fun onCodeSent(bean: Bean<Any>) {
        // Only a 200 reply shows a confirmation toast; other replies are silent here.
        if (bean.getCode() == 200) {
            val string: String? = getString(2131689615)
            ToastUtils.showGlobalToast(this, if (string != null) StringDecoder.unscrambleWithSalt(string, "") else "")
        }
    }
}
