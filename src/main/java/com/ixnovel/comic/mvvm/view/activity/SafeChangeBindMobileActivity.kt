/*
 * Runs the screen where the user types a mobile number, an SMS verification code and a password,
 * asks for a code, and then submits all three to bind that number. Each field's TextWatcher
 * updates one validity flag and calls updateFinishButton, which enables the finish button only
 * while all three flags hold. Tapping resend sends the number to verifyViewModel and disables the
 * resend button for a countdown, and tapping finish sends mobile, password and code to
 * safeChangeBindMobileViewModel. Results come back through onCodeSent, onBindResult and onError,
 * and the submitting flag blocks a second submit until onBindResult or onError clears it.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.bean.Bean
import app.activity.ads.BindMobileCountDownTimer
import app.activity.bridge.ToastUtils
import app.base.ui.BaseViewBindingActivity
import app.base.ui.ViewModelHelper
import app.comic.viewmodel.ChangeBindViewModelFactory
import app.comic.viewmodel.VerifyViewModelFactory
import app.ad.AdState
import app.holder.IndexedHolder
import app.mvp.contract.SendCodeView
import app.mvp.contract.ProgressCallback
import app.mvp.contract.TripleStringCallback
import app.mvp.contract.BindMobileView
import app.activity.bridge.StringDecoder
import app.ui.binding.EditFormBinding3
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

/**
 * 绑定手机号
 */
class SafeChangeBindMobileActivity : BaseViewBindingActivity<ViewBinding>(), SendCodeView, BindMobileView {
    // ── Fields ──
    private var resendTimer: CountDownTimer? = null
    /**
     * Latest text of the mobile field, copied on every edit; it stays null until the first edit,
     * and both the code request and the submit read it.
     */
    private var mobile: String? = null
    /**
     * Set by the code field's watcher and read only by updateFinishButton.
     */
    private var verifyCodeValid = false
    private var passwordValid = false
    /**
     * True only while mobile fully matches mobilePattern; it gates both the resend request and the
     * finish button.
     */
    private var mobileValid = false
    /**
     * Set when finish is tapped and cleared by onBindResult or onError, so repeated taps send
     * nothing while a request is pending.
     */
    private var submitting = false
    private lateinit var safeChangeBindMobileViewModel: TripleStringCallback
    private lateinit var verifyViewModel: ProgressCallback
    /**
     * Passed as both the first and second timing argument of BindMobileCountDownTimer, and
     * compared before the SMS number and time are recorded.
     */
    private val resendIntervalMillis = 60000L
    /**
     * Requires a leading 1 and then exactly ten digits, eleven characters in all: "12345678901"
     * matches, while "1234567890" (ten characters) and "22345678901" do not.
     */
    private val mobilePattern = "^1[0-9]{10}\$"

    // ── Lifecycle ──

    override fun initView() {
        val bar = (binding as EditFormBinding3).fl
        // Reads the platform status bar height so the top bar sits below the transparent status
        // bar set on the next lines.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val pad = if (resId > 0) resources.getDimensionPixelSize(resId) else -1
        bar.setPadding(0, pad, 0, 0)
        setTransparentStatusBar(true)
        // Both view models are fetched here, before setListeners wires the clicks that call them.
        verifyViewModel = ViewModelHelper.getViewModel(this, VerifyViewModelFactory::class.java)
        safeChangeBindMobileViewModel = ViewModelHelper.getViewModel(this, ChangeBindViewModelFactory::class.java)
        (binding as EditFormBinding3).etMobile.run {
            isFocusable = true
            isFocusableInTouchMode = true
            // Focuses the mobile field and opens the soft keyboard so typing can start at once.
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun setListeners() {
        (binding as EditFormBinding3).ivBack.setOnClickListener(this)
        (binding as EditFormBinding3).etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                this@SafeChangeBindMobileActivity.mobile = s.toString()
                // matches() tests the whole string, so extra characters before or after the eleven
                // digits make the number invalid.
                mobileValid = Pattern.compile(mobilePattern).matcher(mobile!!).matches()
                // The clear icon shows only while the field has text.
                if (mobile!!.isNotEmpty()) {
                    getBinding(this@SafeChangeBindMobileActivity).ivMobileClear.visibility = View.VISIBLE
                } else {
                    getBinding(this@SafeChangeBindMobileActivity).ivMobileClear.visibility = View.GONE
                }
                updateFinishButton(this@SafeChangeBindMobileActivity)
            }
        })
        (binding as EditFormBinding3).etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // Only the length is checked: any four or more characters count as a valid code.
                this@SafeChangeBindMobileActivity.verifyCodeValid = input.length >= 4
                updateFinishButton(this@SafeChangeBindMobileActivity)
            }
        })
        (binding as EditFormBinding3).etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // Six or more characters make the password valid, and the clear icon below follows
                // empty versus non-empty.
                this@SafeChangeBindMobileActivity.passwordValid = input.length >= 6
                if (input.isNotEmpty()) {
                    getBinding(this@SafeChangeBindMobileActivity).ivPasswordClear.visibility = View.VISIBLE
                } else {
                    getBinding(this@SafeChangeBindMobileActivity).ivPasswordClear.visibility = View.GONE
                }
                updateFinishButton(this@SafeChangeBindMobileActivity)
            }
        })
        (binding as EditFormBinding3).tvResend.setOnClickListener(this)
        (binding as EditFormBinding3).ivMobileClear.setOnClickListener(this)
        (binding as EditFormBinding3).ivPasswordClear.setOnClickListener(this)
        (binding as EditFormBinding3).tvFinish.setOnClickListener(this)
    }

    override fun inflateBinding(): ViewBinding {
        val inflater = layoutInflater
        // Inflates with no parent; the root must be a ConstraintLayout, or the cast on the next
        // line throws.
        val root = inflater.inflate(2131427377, null, false)
        val viewId = root
        val layout1 = viewId as ConstraintLayout
        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = viewId.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Each lookup falls back to missingView, so the first absent id stops inflation with its
        // resource name.
        val etMobile = viewId.findViewById<EditText>(2131230940) ?: missingView(2131230940)
        val etPassword = viewId.findViewById<EditText>(2131230942) ?: missingView(2131230942)
        val etVerifyCode = viewId.findViewById<EditText>(2131230945) ?: missingView(2131230945)
        val fl = viewId.findViewById<FrameLayout>(2131230956) ?: missingView(2131230956)
        val ivBack = viewId.findViewById<ImageView>(2131231023) ?: missingView(2131231023)
        val ivMobileClear = viewId.findViewById<ImageView>(2131231057) ?: missingView(2131231057)
        val ivPasswordClear = viewId.findViewById<ImageView>(2131231076) ?: missingView(2131231076)
        val tvFinish = viewId.findViewById<TextView>(2131231865) ?: missingView(2131231865)
        val tvResend = viewId.findViewById<TextView>(2131231910) ?: missingView(2131231910)
        // The root layout is passed twice, once as the binding root and once as the layout field.
        val bindingInstance = EditFormBinding3(
            layout1,
            layout1,
            etMobile,
            etPassword,
            etVerifyCode,
            fl,
            ivBack,
            ivMobileClear,
            ivPasswordClear,
            tvFinish,
            tvResend
        )
        return bindingInstance
    }

    // ── View Actions ──

    override fun onClick(v: View) {
        // ── Validation & Submit ──
        when (v.id) {
            // These ids are the same ones inflateBinding used to find ivBack, ivMobileClear,
            // ivPasswordClear, tvFinish and tvResend.
            2131231023 -> finish()
            // Clearing the text fires the mobile watcher, which then resets mobileValid and hides
            // the clear icon.
            2131231057 -> (binding as EditFormBinding3).etMobile.setText("")
            2131231076 -> (binding as EditFormBinding3).etPassword.setText("")
            // A finish tap is ignored while submitting is true.
            2131231865 -> if (!(this@SafeChangeBindMobileActivity.submitting)) {
                (this@SafeChangeBindMobileActivity.mobile)?.let { mobile ->
                    val password = (this@SafeChangeBindMobileActivity.binding as EditFormBinding3).etPassword.text.toString()
                    val code = (this@SafeChangeBindMobileActivity.binding as EditFormBinding3).etVerifyCode.text.toString()
                    // Arguments go in the order mobile, password, code, with the last two read
                    // straight from their fields.
                    safeChangeBindMobileViewModel.onTriple(mobile, password, code)
                }
                this@SafeChangeBindMobileActivity.submitting = true
            }
            2131231910 -> {
                // A code is requested only for a number that matches the pattern; otherwise a
                // toast is shown and no timer starts.
                if (mobileValid) {
                    mobile?.let { verifyViewModel.onProgress(it, 3) }
                    // Remember which number the code went to and when
                    if (resendIntervalMillis == 60000L) {
                        // Stores the number the code was sent to and the current time in AdState.
                        AdState.lastSmsMobile = mobile.toString()
                        AdState.lastSmsTime = System.currentTimeMillis()
                    }
                    // The resend button stays disabled and greyed out until resetResendButton
                    // runs.
                    resendTimer = BindMobileCountDownTimer(this, resendIntervalMillis, resendIntervalMillis, 1000L)
                    (binding as EditFormBinding3).tvResend.isEnabled = false
                    (binding as EditFormBinding3).tvResend.setTextColor(ContextCompat.getColor(this, 2131034666))
                    resendTimer?.start()
                } else {
                    ToastUtils.showGlobalToast(this, getString(2131689587)?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: "")
                }
            }
            else -> Unit
        }
    }

    /**
     * Stops any running countdown, then re-enables the resend button with its label and colour
     * restored; onCodeSent calls it when sending fails.
     */
    fun resetResendButton() {
        resendTimer?.cancel()
        (this@SafeChangeBindMobileActivity.binding as EditFormBinding3).tvResend.isEnabled = true
        val encodedLabel = getString(2131689617)
        val decodedLabel = if (encodedLabel == null) {
            ""
        } else {
            StringDecoder.unscrambleWithSalt(encodedLabel, "")
        }
        (this@SafeChangeBindMobileActivity.binding as EditFormBinding3).tvResend.text = decodedLabel
        (this@SafeChangeBindMobileActivity.binding as EditFormBinding3).tvResend.setTextColor(ContextCompat.getColor(this, 2131034663))
    }

    override fun onCodeSent(bean: Bean<Any?>) {
        // A code of 200 means the SMS request succeeded and the countdown keeps running; any other
        // code resets the button so the user can retry at once, and shows the server message.
        if (bean.code == 200) {
            ToastUtils.showGlobalToast(this, getString(2131689615)?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: "")
        } else {
            resetResendButton()
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onBindResult(bean: Bean<Any?>) {
        // Cleared before the result is checked, so both success and failure allow another submit.
        submitting = false
        if (bean.code == 200) {
            ToastUtils.showGlobalToast(this, getString(2131689517)?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: "")
            // On success, posts IndexedHolder(117, null) on the default EventBus for its
            // subscribers, then closes the screen.
            val holder = IndexedHolder(117, null)
            EventBus.getDefault().post(holder)
            finish()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onDestroy() {
        // Cancels the countdown so it stops ticking once the activity is destroyed.
        resendTimer?.cancel()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        // Only clears submitting; no message is shown to the user.
        submitting = false
    }

    // ── Companion Helpers ──

    companion object {
        // ── Constants ──
        const val REQUEST_CODE_DEFAULT: Int = 0x00

        fun getBinding(activity: SafeChangeBindMobileActivity): EditFormBinding3 {
            return activity.binding as EditFormBinding3
        }

        /**
         * Called after every edit; it applies the enabled background and colour only when all
         * three flags are true, and the disabled ones otherwise.
         */
        fun updateFinishButton(activity: SafeChangeBindMobileActivity) {
            if (activity.mobileValid && activity.verifyCodeValid && activity.passwordValid) {
                (activity.binding as EditFormBinding3).tvFinish.setBackgroundResource(2131165286)
                (activity.binding as EditFormBinding3).tvFinish.setTextColor(ContextCompat.getColor(activity, 2131034724))
                (activity.binding as EditFormBinding3).tvFinish.isEnabled = true
            } else {
                (activity.binding as EditFormBinding3).tvFinish.setBackgroundResource(2131165302)
                (activity.binding as EditFormBinding3).tvFinish.setTextColor(ContextCompat.getColor(activity, 2131034666))
                (activity.binding as EditFormBinding3).tvFinish.isEnabled = false
            }
        }
    }
}
