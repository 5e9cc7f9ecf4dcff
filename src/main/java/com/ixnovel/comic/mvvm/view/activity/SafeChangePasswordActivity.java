/*
 * Lets a user set a new password with an SMS code, using a mobile number taken from the launch
 * intent. Two text watchers check each input against a minimum length and refresh the submit
 * button's enabled look. A click can finish the screen, clear an input, submit through the
 * change-password view model, or request a code through the verify view model and start a resend
 * countdown. Results arrive through onObject, onError and onCodeSent. The submitting flag, shared
 * between onClick and those callbacks, blocks a second submit while one is pending.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.LoginFormBinding2;
import app.comic.viewmodel.VerifyViewModelFactory;
import app.comic.viewmodel.ChangePasswordViewModel;
import app.activity.ads.ResendCountDownTimer;
import app.activity.bridge.ToastUtils;
import app.activity.bridge.StringDecoder;
import app.mvp.contract.SendCodeView;
import app.mvp.contract.ProgressCallback;
import app.mvp.contract.ObjectCallback5;
import app.mvp.contract.ChangePasswordContract;
import app.ad.AdState;
import app.base.ui.ViewModelHelper;
import app.base.ui.BaseViewBindingActivity;
import app.holder.IndexedHolder;

/**
 * 修改密码处理
 */
public final class SafeChangePasswordActivity extends BaseViewBindingActivity implements SendCodeView, ObjectCallback5 {
    public static final int INITIAL_STATE = 0;
    public ProgressCallback verifyViewModel;
    public ChangePasswordContract safeChangePasswordViewModel;

    /**
     * Resend countdown length: 60,000 ms, one minute, passed to the timer as both its first and
     * second duration argument.
     */
    public final long countdownMillis = 60_000;
    /**
     * Kept so onDestroy can cancel it; each code request replaces it with a new timer.
     */
    public CountDownTimer resendTimer;
    /**
     * Stays null when the intent has no extras or no "mobile" entry, and then no code request is
     * sent.
     */
    public String mobile;
    /**
     * Set by the passwordInput watcher; true once that field holds at least 4 characters.
     */
    public boolean verifyCodeFilled;
    /**
     * Set by the usernameInput watcher; true once that field holds at least 6 characters.
     */
    public boolean passwordValid;
    /**
     * True from a submit tap until onObject or onError runs, so changePassword is not sent twice.
     */
    public boolean submitting;

    @Override
    public void setListeners() {
        ((LoginFormBinding2) getBinding()).leftIcon.setOnClickListener(this);
        ((LoginFormBinding2) getBinding()).hintText.setOnClickListener(this);
        ((LoginFormBinding2) getBinding()).rightIcon.setOnClickListener(this);
        ((LoginFormBinding2) getBinding()).submitText.setOnClickListener(this);

        ((LoginFormBinding2) getBinding()).passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                // Re-evaluated on every edit, so deleting back below 4 characters disables the
                // button again.
                verifyCodeFilled = code.length() >= 4;
                updateFinishButton(SafeChangePasswordActivity.this);
            }
        });

        ((LoginFormBinding2) getBinding()).usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                passwordValid = pwd.length() >= 6;

                // The right icon is visible only while this field is non-empty.
                if (pwd.length() > 0) {
                    ((LoginFormBinding2) getBinding()).rightIcon.setVisibility(View.VISIBLE);
                } else {
                    ((LoginFormBinding2) getBinding()).rightIcon.setVisibility(View.GONE);
                }
                updateFinishButton(SafeChangePasswordActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        // keep the top bar below the status bar
        View view = ((LoginFormBinding2) getBinding()).container;
        // Looks up the platform status_bar_height dimension by name; if it is not found the
        // padding falls back to -1.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : -1;
        view.setPadding(0, statusHeight, 0, 0);
        // The container is padded down by the status bar height so its content is not drawn under
        // the now-transparent bar.
        setTransparentStatusBar(true);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Bundle.getString returns null for an absent key, so mobile can still be null here.
            mobile = extras.getString("mobile");
            ((LoginFormBinding2) getBinding()).labelText.setText(mobile);
        }

        // Both view models are used only from onClick, so they must be set before any click
        // arrives.
        verifyViewModel = ViewModelHelper.getViewModel(this, VerifyViewModelFactory.class);
        safeChangePasswordViewModel = ViewModelHelper.getViewModel(this, ChangePasswordViewModel.class);
    }

    /**
     * 更新确认按钮
     */
    private void updateFinishButton(SafeChangePasswordActivity safeChangePasswordActivity) {
        // Both flags must hold. With passwordInput "1234" and usernameInput "abc123" the button is
        // enabled; shortening usernameInput to "abc12" disables it.
        if (verifyCodeFilled && passwordValid) {
            ((LoginFormBinding2) safeChangePasswordActivity.getBinding()).submitText.setBackgroundResource(2131165286);
            ((LoginFormBinding2) safeChangePasswordActivity.getBinding()).submitText.setTextColor(ContextCompat.getColor(safeChangePasswordActivity, 2131034724));
            TextView tvFinish = ((LoginFormBinding2) safeChangePasswordActivity.getBinding()).submitText;
            // A disabled view does not deliver clicks, so the submit case in onClick cannot run
            // while the inputs are too short.
            tvFinish.setEnabled(true);
        } else {
            ((LoginFormBinding2) safeChangePasswordActivity.getBinding()).submitText.setBackgroundResource(2131165302);
            ((LoginFormBinding2) safeChangePasswordActivity.getBinding()).submitText.setTextColor(ContextCompat.getColor(safeChangePasswordActivity, 2131034666));
            TextView tvFinish = ((LoginFormBinding2) safeChangePasswordActivity.getBinding()).submitText;
            tvFinish.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back
            case 2131231023 -> finish();
            // clear password
            case 2131231076 ->
                    ((LoginFormBinding2) getBinding()).usernameInput.setText("");
            // finish
            case 2131231865 -> {
                // A tap while a request is pending is ignored until onObject or onError clears the
                // flag.
                if (submitting) {
                    return;
                }
                safeChangePasswordViewModel.changePassword(
                        ((LoginFormBinding2) getBinding()).usernameInput.getText().toString(),
                        ((LoginFormBinding2) getBinding()).passwordInput.getText().toString()
                );
                submitting = true;
            }
            // resend verify code
            case 2131231910 -> {
                // Without a mobile no code is requested, yet the control below is still disabled
                // and the countdown still starts.
                if (mobile != null) {
                    verifyViewModel.onProgress(
                            mobile,
                            4
                    );
                }
                // The number and time are recorded only when a code was requested.
                if (mobile != null) {
                    // 保存发送时间
                    AdState.lastSmsMobile = mobile;
                    // AdState's fields are assigned through the class name, so they are static and
                    // these values outlive this activity.
                    AdState.lastSmsTime = System.currentTimeMillis();
                }
                // 开始倒计时
                resendTimer = new ResendCountDownTimer(SafeChangePasswordActivity.this, countdownMillis, countdownMillis, 1000);
                ((LoginFormBinding2) getBinding()).hintText.setEnabled(false);
                ((LoginFormBinding2) getBinding()).hintText.setTextColor(ContextCompat.getColor(this, 2131034666));
                resendTimer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before any code was requested; cancel stops
        // further timer callbacks once the activity is gone.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated without a parent and not attached; the root is cast to ConstraintLayout and
        // passed twice to the binding constructor.
        View root = getLayoutInflater().inflate(2131427378, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // id of the first required view missing from the layout
        int missingId = 2131230942;
        // Each ID is written to missingId before its lookup, so when a view is absent the chain
        // falls through with the ID of the first missing one.
        EditText passwordEdit = root.findViewById(2131230942);
        if (passwordEdit != null) {
            missingId = 2131230945;
            EditText verifyCodeEdit = root.findViewById(2131230945);
            if (verifyCodeEdit != null) {
                missingId = 2131230956;
                FrameLayout flContainer = root.findViewById(2131230956);
                if (flContainer != null) {
                    missingId = 2131231023;
                    ImageView backIcon = root.findViewById(2131231023);
                    if (backIcon != null) {
                        missingId = 2131231076;
                        ImageView clearIcon = root.findViewById(2131231076);
                        if (clearIcon != null) {
                            missingId = 2131231865;
                            TextView finishText = root.findViewById(2131231865);
                            if (finishText != null) {
                                missingId = 2131231884;
                                TextView mobileText = root.findViewById(2131231884);
                                if (mobileText != null) {
                                    missingId = 2131231910;
                                    TextView resendText = root.findViewById(2131231910);
                                    if (resendText != null) {
                                        return new LoginFormBinding2(rootLayout, rootLayout, verifyCodeEdit, passwordEdit,
                                                flContainer, clearIcon, backIcon, mobileText, finishText, resendText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the exception names the
        // absent view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onObject(Bean<Object> bean) {
        // Cleared before the result code is checked, so the user can submit again after a failure.
        submitting = false;
        // Only 200 counts as success: it shows a toast, posts an IndexedHolder built from 116 and
        // null on the default EventBus, and closes the screen. Any other code shows the server's
        // message.
        if (bean.getCode() == 200) {
            String message = this.getString(2131689616);
            ToastUtils.showInfoToast(this, message != null ? StringDecoder.unscrambleWithSalt(message, "") : "");
            IndexedHolder<Object> indexedHolder = new IndexedHolder<>(116, null);
            EventBus.getDefault().post(indexedHolder);
            finish();
        } else {
            ToastUtils.showToast(bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the pending flag is reset; no message is shown for the error.
        submitting = false;
    }

    @Override
    public void onCodeSent(Bean<Object> bean) {
        // Results other than 200 give no feedback here.
        if (bean.getCode() == 200) {
            String message = this.getString(2131689615);
            ToastUtils.showInfoToast(this, message != null ? StringDecoder.unscrambleWithSalt(message, "") : "");
        }
    }
}
