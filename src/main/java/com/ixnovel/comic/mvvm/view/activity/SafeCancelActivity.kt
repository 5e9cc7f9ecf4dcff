/*
 * Runs the account cancellation screen. It shows the username from AdState.userInfoLiveData, and a
 * click on the cancel view checks the typed text before opening a centered confirm dialog. That
 * dialog's buttons receive SafeCancelClickListener, carrying the trimmed text and the dialog, and
 * RetryClickListener. onCancelResult reports the server outcome and closes the screen on code 200.
 */
package com.ixnovel.comic.mvvm.view.activity

import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import app.activity.ads.RetryClickListener
import app.activity.ads.SafeCancelClickListener
import app.activity.bridge.StringDecoder
import app.activity.bridge.ToastUtils
import app.base.ui.BaseViewBindingActivity
import app.base.ui.ViewModelHelper
import app.comic.viewmodel.CancelAccountViewModelFactory
import app.mvp.contract.CancelAccountView
import app.mvp.contract.StringCallback5
import app.ad.AdState
import app.ui.binding.SearchBarBinding3
import app.ui.binding.DialogButtonsBinding
import app.ui.dialog.DialogBuilder
import com.ixnovel.comic.R
import com.ixnovel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean

class SafeCancelActivity : BaseViewBindingActivity<SearchBarBinding3>(), CancelAccountView {
    lateinit var viewModel: StringCallback5

    override fun initView() {
        // Push the content below the status bar
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The top padding equals the platform status bar height when that dimension resolves.
        binding.container.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setTransparentStatusBar(true)
        // Observed with this activity as owner, so updates arrive only while it is started and
        // stop once it is destroyed; a value whose data is null leaves the label unchanged.
        AdState.userInfoLiveData.observe(this, object : Observer<Any> {
            override fun onChanged(t: Any) {
                // The cast assumes every emitted value is a Bean; any other type throws
                // ClassCastException here.
                val userInfo = t as Bean<UserInfo?>
                if(userInfo.data!=null) binding.label.text = userInfo.data?.username
            }
        })
        viewModel = ViewModelHelper.getViewModel(this, CancelAccountViewModelFactory::class.java)
    }

    override fun setListeners() {
        binding.icon.setOnClickListener(this)
        binding.hint.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iconLeft -> {
                finish()
            }
            R.id.cancel -> {
                val account = binding.input.getText().toString()
                val trim = account.trim()
                // Length is measured after trimming, so "  abc1234  " (seven characters once
                // trimmed) is rejected while "abcd1234" is accepted.
                if (trim.length < 8) {
                    ToastUtils.showGlobalToast(this, StringDecoder.unscrambleWithSalt(getString(R.string.lineStr), ""))
                } else {
                    // This local binding shadows the activity's binding, so messageText and both
                    // buttons below belong to the dialog layout.
                    val binding: DialogButtonsBinding =  DialogButtonsBinding.inflate(layoutInflater)
                    val view: View =  binding.root
                    val dialog: DialogBuilder =  DialogBuilder(this, view, Gravity.CENTER)
                    dialog.apply()
                    binding.messageText.text = StringDecoder.unscrambleWithSalt(getString(R.string.dele_acc), "")
                    // The trimmed text that passed the length check is the value handed to the
                    // listener.
                    // The confirm button cancels the account; the cancel button only closes the dialog.
                    binding.confirmButton.setOnClickListener(
                        SafeCancelClickListener(
                            this,
                            trim,
                            dialog
                        )
                    )
                    binding.cancelButton.setOnClickListener(
                        RetryClickListener(
                            dialog
                        )
                    )
                    dialog.show()
                }
            }
        }

    }

    override fun inflateBinding(): SearchBarBinding3 {
        return SearchBarBinding3.inflate(layoutInflater)
    }

    override fun onCancelResult(bean: Bean<Any?>) {
        // On 200 the screen closes after the toast; any other code keeps it open and shows the
        // server message.
        if (bean.code == 200) {
            ToastUtils.showToast(StringDecoder.unscrambleWithSalt(getString(R.string.dele_hint), ""))
            finish()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * Errors are ignored, so no toast appears and the screen stays as it is.
     */
    override fun onError(e: Throwable) {
    }
}
