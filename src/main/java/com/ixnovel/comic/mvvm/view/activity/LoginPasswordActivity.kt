/*
 * Runs a phone-number-and-password login screen. Text watchers on the two inputs recompute
 * isMobileValid and isPasswordValid, then call updateLoginButton to restyle and enable or disable
 * the login view. A click on that view hands both field texts to the view model at most once until
 * an answer arrives. The answer comes back through onUserInfo or onError, and both clear
 * isLoggingIn so the user can try again. An EventBus event with index 103 closes the screen.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.reader.comic.R
import app.ui.binding.EditFormBinding2
import app.mvp.contract.StringPairCallback
import app.mvp.contract.UserInfoLoadCallback
import app.activity.ads.AgreementLinkSpan
import app.activity.ads.LoginPasswordAgreementSpan
import app.activity.ads.LoginPasswordBindSpan
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.comic.viewmodel.LoginViewModel
import app.holder.IndexedHolder
import app.base.ui.BaseViewBindingActivity
import app.base.ui.ViewModelHelper
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPasswordActivity : BaseViewBindingActivity<EditFormBinding2>(), UserInfoLoadCallback {

    /**
     * Lateinit and assigned only in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: StringPairCallback
    @JvmField
    var isMobileValid = false
    private var isPasswordValid = false
    /**
     * Set after a login request goes out and cleared by onUserInfo or onError; while true, further
     * login clicks and stray user-info callbacks are ignored.
     */
    private var isLoggingIn = false

    /**
     * Accepts exactly eleven digits starting with 1: "13800000000" matches, while "1380000000"
     * (ten digits) or "23800000000" do not.
     */
    private val mobileRegex = "^1[0-9]{10}$"

    companion object {
        /**
         * Enables the login view only when both flags are true; Android does not invoke click
         * listeners on a disabled view, so onClick's login branch is reachable only with valid
         * input.
         */
        private fun LoginPasswordActivity.updateLoginButton() {
            if (isMobileValid && isPasswordValid) {
                getBinding().errorText.apply {
                    setBackgroundResource(R.drawable.login_button_active_bg)
                    setTextColor(ContextCompat.getColor(this@updateLoginButton, R.color.text_quaternary))
                    isEnabled = true
                }
            } else {
                getBinding().errorText.apply {
                    setBackgroundResource(R.drawable.login_button_disabled_bg)
                    setTextColor(ContextCompat.getColor(this@updateLoginButton, R.color.color_font_hint))
                    isEnabled = false
                }
            }
        }
    }

    override fun initView() {
        setTransparentStatusBar(true)

        // Push the content below the status bar
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension is not found, and the height then falls back
        // to -1.
        val statusBarHeight = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else -1
        getBinding().container.setPadding(0, statusBarHeight, 0, 0)

        loginViewModel = ViewModelHelper.getViewModel(this, LoginViewModel::class.java)

        // Focus the mobile field and open the soft keyboard
        val mobileInput = getBinding().usernameInput
        mobileInput.isFocusable = true
        mobileInput.isFocusableInTouchMode = true
        val inputManager = mobileInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus is requested before showSoftInput, because the input method only opens for the
        // view that currently has focus.
        mobileInput.requestFocus()
        inputManager.showSoftInput(mobileInput, 0)

        getBinding().hintText.apply {
            // A transparent highlight hides the colored flash that appears when a span in this
            // text is tapped.
            highlightColor = ContextCompat.getColor(this@LoginPasswordActivity, R.color.transparent)
            val agreementStr = StringDecoder.unscrambleWithSalt(getString(R.string.agree_user_agreement_and_privacy), "")
            val agreementSpan = SpannableString(agreementStr).apply {
                // Spans cover characters 7 to 10 and 12 to 15 (the end index is exclusive), and
                // each range also gets a color span below. The decoded string must be at least 16
                // characters long, or setSpan throws IndexOutOfBoundsException.
                setSpan(LoginPasswordAgreementSpan(this@LoginPasswordActivity), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(AgreementLinkSpan(this@LoginPasswordActivity), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginPasswordActivity, R.color.color_bianse)), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginPasswordActivity, R.color.color_bianse)), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Without LinkMovementMethod, taps on clickable spans in the text are not dispatched.
            movementMethod = LinkMovementMethod.getInstance()
            text = agreementSpan
        }

        getBinding().labelText.apply {
            highlightColor = ContextCompat.getColor(this@LoginPasswordActivity, R.color.transparent)
            val bindStr = StringDecoder.unscrambleWithSalt(getString(R.string.forget_pass_word), "")
            val bindSpan = SpannableString(bindStr).apply {
                // Covers characters 0 to 4; the decoded string needs at least five characters.
                setSpan(LoginPasswordBindSpan(this@LoginPasswordActivity), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@LoginPasswordActivity, R.color.color_gozhu)), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
            text = bindSpan
        }
    }

    override fun setListeners() {
        getBinding().leftIcon.setOnClickListener(this)
        getBinding().usernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val mobile = s.toString()
                // Validity is recomputed on every edit, so pasting or deleting text immediately
                // updates the button state.
                isMobileValid = mobile.matches(mobileRegex.toRegex())
                if (mobile.isNotEmpty()) {
                    getBinding().rightIcon.visibility = View.VISIBLE
                } else {
                    getBinding().rightIcon.visibility = View.GONE
                }
                updateLoginButton()
            }
        })
        getBinding().passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val password = s.toString()
                // Only length is checked: "abcde" stays invalid, while "abcdef" is valid.
                isPasswordValid = password.length >= 6
                if (password.isNotEmpty()) {
                    getBinding().clearIcon.visibility = View.VISIBLE
                } else {
                    getBinding().clearIcon.visibility = View.GONE
                }
                updateLoginButton()
            }
        })
        getBinding().rightIcon.setOnClickListener(this)
        getBinding().clearIcon.setOnClickListener(this)
        getBinding().errorText.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_mobile_clear -> {
                getBinding().usernameInput.setText("")
            }
            R.id.iv_password_clear -> {
                getBinding().passwordInput.setText("")
            }
            R.id.tv_login -> {
                // A second tap before a reply arrives is dropped, so only one request is in flight
                // at a time.
                if (!isLoggingIn) {
                    loginViewModel.onFailed(
                        getBinding().usernameInput.text.toString(),
                        getBinding().passwordInput.text.toString()
                    )
                    isLoggingIn = true
                }
            }
            R.id.left_icon -> finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IndexedHolder<Any>) {
        // Events with any other index are ignored; ThreadMode.MAIN lets finish() run on the UI
        // thread.
        if (event.index == 103) {
            finish()
        }
    }

    override fun inflateBinding(): EditFormBinding2 = EditFormBinding2.inflate(layoutInflater)

    override fun onUserInfo(bean: Bean<UserInfo>) {
        // The current user redelivered as the screen opens answers no login.
        if (!isLoggingIn) return
        isLoggingIn = false
        // Only code 200 with non-null data ends silently. Any other code, or 200 with null data,
        // shows bean.msg as a toast.
        if (bean.code == 200) {
            if (bean.data != null) {
                return
            }
        }
        ToastUtils.showToast(bean.msg)
    }

    override fun onError(e: Throwable) {
        // Clearing the guard here means a failed request re-enables login clicks.
        isLoggingIn = false
        ToastUtils.showToast(e.message)
    }
}
