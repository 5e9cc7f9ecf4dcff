/*
 * Drives a screen that binds a phone number to the account. Two text watchers check the number and
 * the code as they are typed, and updateSubmitButton enables the submit view only when both checks
 * pass. A resend click asks verifyViewModel to send a code, stores the number and time in AdState,
 * and starts a countdown that locks resend; onCodeSent unlocks it when the reply is not 200. A
 * submit click passes the number and code to safeChangeBindMobileViewModel behind the submitting
 * guard, which onBindResult and onError clear. A 200 bind result posts an EventBus event and
 * closes the screen.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.activity.ads.SmsCountDownTimer
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.base.ui.BaseViewBindingActivity
import app.base.ui.ViewModelHelper
import app.comic.viewmodel.ChangeBindViewModelFactory
import app.comic.viewmodel.VerifyViewModelFactory
import app.holder.IndexedHolder
import app.mvp.contract.SendCodeView
import app.mvp.contract.ProgressCallback
import app.mvp.contract.TripleStringCallback
import app.mvp.contract.BindMobileView
import app.ad.AdState
import app.ui.binding.SearchFormBinding
import com.ixnovel.comic.R
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class SafeBindMobileActivity : BaseViewBindingActivity<SearchFormBinding>(), SendCodeView, BindMobileView {
    /**
     * Matches exactly eleven digits that start with 1: "13800000000" passes, while "1380000000"
     * (ten digits) and "23800000000" fail.
     */
    private val mobilePattern = "^1[0-9]{10}$"
    private var mobileValid = false
    private var codeValid = false
    private var mobile: String? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set after a submit click and cleared by onBindResult or onError, so taps made while a
     * request is outstanding send nothing.
     */
    private var submitting = false
    /**
     * Sixty seconds, passed to SmsCountDownTimer each time resend starts.
     */
    private val countdownMillis = 60000L
    lateinit var verifyViewModel: ProgressCallback
    lateinit var safeChangeBindMobileViewModel: TripleStringCallback

    override fun initView() {
        // Push the content below the status bar
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // When the platform dimension resolves, its pixel height becomes the top padding, e.g.
        // 24dp at density 3 gives 72px; the other sides stay 0.
        binding.fl.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setTransparentStatusBar(true)
        // Both view models must be fetched here, before any click, because reading a lateinit
        // field before it is assigned throws.
        verifyViewModel = ViewModelHelper.getViewModel(this, VerifyViewModelFactory::class.java)
        safeChangeBindMobileViewModel = ViewModelHelper.getViewModel(this, ChangeBindViewModelFactory::class.java)
        // Focuses the number field and opens the soft keyboard as the screen starts.
        gstKeyBoard(binding.etMobile)
    }

    override fun setListeners() {
        binding.iconLeft.setOnClickListener(this)
        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Stores the raw, untrimmed text, so the value later sent or submitted is exactly what
            // the field holds; the clear icon shows for any text, even an invalid number.
            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()
                mobileValid = Pattern.compile(mobilePattern).matcher(mobile!!).matches()
                if (mobile!!.isNotEmpty()) {
                    binding.ivMobileClear.visibility = View.VISIBLE
                } else {
                    binding.ivMobileClear.visibility = View.GONE
                }
                updateSubmitButton()
            }
        })
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Only length is checked, so any four or more characters count, e.g. "abcd"
                // enables submit once the number also matches.
                codeValid = s.toString().length >= 4
                updateSubmitButton()
            }
        })
        binding.tvResend.setOnClickListener(this)
        binding.ivMobileClear.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
    }

    private fun gstKeyBoard(editText: EditText) {
        // Focusability is set before requestFocus, because requestFocus has no effect on a view
        // that cannot take focus.
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.showSoftInput(editText, 0)
    }

    /**
     * Both watchers call this after every edit, so the button reflects the latest pair of flags;
     * the enabled and disabled states also differ in background and text colour.
     */
    fun updateSubmitButton() {
        if (mobileValid && codeValid) {
            binding.tvFinish.setBackgroundResource(R.drawable.shape_corners_10dp)
            binding.tvFinish.setTextColor(ContextCompat.getColor(this, R.color.white_80))
            binding.tvFinish.isEnabled = true
        } else {
            binding.tvFinish.setBackgroundResource(R.drawable.shape_corners_66)
            binding.tvFinish.setTextColor(ContextCompat.getColor(this, R.color.white_38))
            binding.tvFinish.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iconLeft -> {
                finish()
            }
            R.id.ivMobileClear -> {
                binding.etMobile.setText("")
            }
            R.id.tvFinish -> {
                if (!submitting) {
                    // mobile is null only before the first edit, while mobileValid is still false
                    // and the button is disabled, so a submit carries the typed number with null
                    // as the second argument.
                    mobile?.let {
                        safeChangeBindMobileViewModel.onTriple(
                            it,
                            null,
                            binding.etVerifyCode.text.toString()
                        )
                    }
                    submitting = true
                }
            }
            R.id.tvResend -> {
                // An invalid number shows a toast instead. A valid one sends with the fixed
                // argument 3 and locks resend until the countdown ends or onCodeSent reports
                // failure.
                if (mobileValid) {
                    mobile?.let { verifyViewModel.onProgress(it, 3) }
                    if (countdownMillis == countdownMillis) {
                        // mobile is set here, since mobileValid becomes true only after a watcher
                        // has assigned it; number and time are kept in the shared AdState object.
                        AdState.lastSmsMobile = mobile.toString()
                        AdState.lastSmsTime = System.currentTimeMillis()
                    }
                    countDownTimer = SmsCountDownTimer(
                        this,
                        countdownMillis,
                        countdownMillis,
                        1000)
                    // Disabled and dimmed at once, before any reply arrives; resetResendButton
                    // reverses both.
                    binding.tvResend.isEnabled = false
                    binding.tvResend.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white_38
                        )
                    )
                    countDownTimer!!.start()
                } else {
                    ToastUtils.showToast(StringDecoder.unscrambleWithSalt(getString(R.string.odrerly), ""))
                }
            }
        }
    }

    override fun inflateBinding(): SearchFormBinding {
        return SearchFormBinding.inflate(layoutInflater)
    }

    fun resetResendButton() {
        // Cancels any running countdown first, then restores the enabled state, label and brighter
        // colour.
        countDownTimer?.cancel()
        binding.tvResend.isEnabled = true
        binding.tvResend.text = StringDecoder.unscrambleWithSalt(getString(R.string.get_code), "")
        binding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.white_80))
    }

    override fun onCodeSent(bean: Bean<Any>) {
        // Only code 200 counts as sent; any other code unlocks resend at once and shows the server
        // message.
        if (bean.code == 200) {
            ToastUtils.showInfoToast(this, StringDecoder.unscrambleWithSalt(getString(R.string.veri_code), ""))
        } else {
            resetResendButton()
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        // Only the submit guard is cleared, so the user can submit again; the resend state is left
        // as it is.
        submitting = false
    }

    override fun onDestroy() {
        // Stops countdown ticks once the screen is being destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onBindResult(bean: Bean<Any?>) {
        // The guard is cleared for both outcomes. On 200, IndexedHolder with 117 and null goes to
        // the default EventBus before the screen closes; otherwise the screen stays open and shows
        // the message.
        submitting = false
        if (bean.code == 200) {
            ToastUtils.showInfoToast(this, StringDecoder.unscrambleWithSalt(getString(R.string.bind_suc), ""))
            EventBus.getDefault().post(IndexedHolder<Any?>(117, null))
            finish()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }
}
