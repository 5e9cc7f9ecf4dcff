/*
 * Runs the screen where the user enters a password and submits it. The field's watcher enables the
 * finish button only once the text has at least six characters, and a finish tap passes the text
 * to safeSetPasswordViewModel. The result comes back through onObject, which on success shows a
 * toast, posts an event and closes the screen.
 */
package com.ixnovel.comic.mvvm.view.activity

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
import app.activity.bridge.ToastUtils
import app.base.ui.BaseViewBindingActivity
import app.base.ui.ViewModelHelper
import app.comic.viewmodel.SetPasswordViewModelFactory
import app.holder.IndexedHolder
import app.mvp.contract.ObjectCallback3
import app.mvp.contract.StringCallback3
import app.activity.bridge.StringDecoder
import app.ui.binding.InputRowBinding
import org.greenrobot.eventbus.EventBus

/**
 * 设置密码
 */
class SafeSetPasswordActivity : BaseViewBindingActivity<ViewBinding>(), ObjectCallback3 {
    // ── Fields ──
    private var passwordValid = false
    /**
     * Fetched in initView before any finish click can use it.
     */
    private lateinit var safeSetPasswordViewModel: StringCallback3

    // ── Lifecycle ──

    override fun initView() {
        val bar = (binding as InputRowBinding).fl
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // Reads the platform status bar height so the top bar sits below the transparent status
        // bar.
        val pad = if (resId > 0) resources.getDimensionPixelSize(resId) else -1
        bar.setPadding(0, pad, 0, 0)
        setTransparentStatusBar(true)
        safeSetPasswordViewModel = ViewModelHelper.getViewModel(this, SetPasswordViewModelFactory::class.java)
        (binding as InputRowBinding).etPassword.run {
            isFocusable = true
            isFocusableInTouchMode = true
            // Focuses the password field and opens the soft keyboard straight away.
            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            imm.showSoftInput(this, 0)
        }
    }

    override fun setListeners() {
        (binding as InputRowBinding).ivBack.setOnClickListener(this)
        (binding as InputRowBinding).etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                val input = s.toString()
                // Six or more characters of any kind make the password valid.
                this@SafeSetPasswordActivity.passwordValid = input.length >= 6
                // The clear icon shows only while the field holds text.
                if (input.isNotEmpty()) {
                    (binding as InputRowBinding).ivPasswordClear.visibility = View.VISIBLE
                } else {
                    (binding as InputRowBinding).ivPasswordClear.visibility = View.GONE
                }
                // Swaps the finish button between its enabled and disabled style, so a finish
                // click can only happen once six characters are entered.
                if (passwordValid) {
                    (binding as InputRowBinding).tvFinish.setBackgroundResource(2131165286)
                    (binding as InputRowBinding).tvFinish.setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, 2131034724))
                    (binding as InputRowBinding).tvFinish.isEnabled = true
                } else {
                    (binding as InputRowBinding).tvFinish.setBackgroundResource(2131165302)
                    (binding as InputRowBinding).tvFinish.setTextColor(ContextCompat.getColor(this@SafeSetPasswordActivity, 2131034666))
                    (binding as InputRowBinding).tvFinish.isEnabled = false
                }
            }
        })
        (binding as InputRowBinding).ivPasswordClear.setOnClickListener(this)
        (binding as InputRowBinding).tvFinish.setOnClickListener(this)
    }

    override fun inflateBinding(): ViewBinding {
        val inflater = layoutInflater
        // Inflates with no parent; the root must be a ConstraintLayout, or the cast on the next
        // line throws.
        val root = inflater.inflate(2131427379, null, false)
        val viewId = root
        val layout1 = viewId as ConstraintLayout
        // Fails with the resource name of the first view the layout lacks
        fun missingView(id: Int): Nothing {
            val resourceName = viewId.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Each lookup falls back to missingView, so a layout missing any of these views fails at
        // once.
        val etPassword = viewId.findViewById<EditText>(2131230942) ?: missingView(2131230942)
        val fl = viewId.findViewById<FrameLayout>(2131230956) ?: missingView(2131230956)
        val ivBack = viewId.findViewById<ImageView>(2131231023) ?: missingView(2131231023)
        val ivPasswordClear = viewId.findViewById<ImageView>(2131231076) ?: missingView(2131231076)
        val tvFinish = viewId.findViewById<TextView>(2131231865) ?: missingView(2131231865)
        val bindingInstance = InputRowBinding(
            layout1,
            layout1,
            etPassword,
            fl,
            ivBack,
            ivPasswordClear,
            tvFinish
        )
        return bindingInstance
    }

    // ── View Actions ──

    override fun onClick(v: View) {
        // ── Submit ──
        when (v.id) {
            // These ids are the same ones inflateBinding used to find ivBack, ivPasswordClear and
            // tvFinish.
            2131231023 -> finish()
            // Clearing the text fires the watcher again, which disables finish and hides the clear
            // icon.
            2131231076 -> (binding as InputRowBinding).etPassword.setText("")
            // Sends the current field text; no pending-request flag is kept here.
            2131231865 -> safeSetPasswordViewModel.onString((binding as InputRowBinding).etPassword.text.toString())
            else -> Unit
        }
    }

    override fun onObject(bean: Bean<Any?>) {
        // A code of 200 counts as success; any other code just shows the server message and keeps
        // the screen open.
        if (bean.code == 200) {
            ToastUtils.showInfoToast(this, getString(2131690118)?.let { StringDecoder.unscrambleWithSalt(it, "") } ?: "")
            // Posts IndexedHolder(116, null) on the default EventBus for its subscribers before
            // closing.
            val holder = IndexedHolder(116, null)
                EventBus.getDefault().post(holder)
            finish()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * Errors are ignored here: the button state is left unchanged and no message is shown.
     */
    override fun onError(throwable: Throwable) {
    }
}
