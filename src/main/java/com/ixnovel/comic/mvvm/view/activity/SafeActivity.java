/*
 * Loads the account's safety info through SafeInfoViewModel, keeps it in safeInfo and shows the
 * mobile and password state from it. The mobile and password rows do nothing until that info
 * arrives. After that, what they open depends on whether a mobile is bound and a password is set.
 * Events 116 and 117 from other screens trigger a reload, so the labels and the rows' choices
 * follow the new state.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.bridge.ToastUtils;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.comic.viewmodel.SafeInfoViewModel;
import app.holder.IndexedHolder;
import app.mvp.contract.ActionCallback2;
import app.mvp.contract.DoneCallback;
import app.mvp.contract.SafeInfoCallback;
import app.ui.binding.DialogButtonsBinding;
import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;
import unnamed.SafeBindClickListener;

/**
 * Account safety: the bound mobile (bind one, or change it after a confirm dialog), the password
 * (set one, or change it by SMS code) and cancelling the account. Reloads when a password is set
 * (event 116) or a mobile bound (117).
 */
public final class SafeActivity extends BaseActivity implements SafeInfoCallback, View.OnClickListener {
    /**
     * Binding a QQ or WeChat account (ShareClickListener); no server call offers it, so none is
     * set.
     */
    public ActionCallback2 shareViewModel;
    /**
     * Reloads the safety info through onDone; the reply arrives in onSafeInfo.
     */
    public DoneCallback viewModel;
    /**
     * Null until the first successful reply, and the mobile and password taps are ignored while it
     * is null.
     */
    public SafeInfo safeInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_safe);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_safe_mobile).setOnClickListener(this);
        findViewById(R.id.tv_safe_password).setOnClickListener(this);
        findViewById(R.id.tv_safe_cancel).setOnClickListener(this);
        viewModel = ViewModelHelper.getViewModel(this, SafeInfoViewModel.class);
        viewModel.onDone();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_safe_mobile && safeInfo != null) {
            // With no mobile bound, the tap goes straight to binding one without any dialog.
            if (safeInfo.getMobile() == null) {
                ActivityStack.startActivity(SafeBindMobileActivity.class);
                return;
            }
            DialogButtonsBinding binding = DialogButtonsBinding.inflate(getLayoutInflater());
            DialogBuilder dialog = new DialogBuilder(this, binding.getRoot(), Gravity.CENTER);
            dialog.apply();
            binding.messageText.setText(getString(R.string.safe_change_mobile_ask, safeInfo.getMobile()));
            // Both buttons use the same listener type, told apart by 0 for confirm and 1 for
            // cancel, and each is given the dialog.
            binding.confirmButton.setOnClickListener(new SafeBindClickListener(0, dialog));
            binding.cancelButton.setOnClickListener(new SafeBindClickListener(1, dialog));
            dialog.show();
        } else if (id == R.id.tv_safe_password && safeInfo != null) {
            // Example: with no password the tap opens the set-password screen; with a password and
            // a bound mobile it opens change-password with that mobile in the "mobile" extra; with
            // a password but no mobile it opens nothing.
            if (!safeInfo.getHasPassword()) {
                ActivityStack.startActivity(SafeSetPasswordActivity.class);
            } else if (safeInfo.getMobile() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", safeInfo.getMobile());
                ActivityStack.startActivityWithExtras(SafeChangePasswordActivity.class, bundle);
            }
        } else if (id == R.id.tv_safe_cancel) {
            // Cancelling the account needs no loaded info, so this row works even before safeInfo
            // arrives.
            ActivityStack.startActivity(SafeCancelActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        // Other indexes on the same holder type are ignored here.
        if (event.index == 116 || event.index == 117) {
            viewModel.onDone();
        }
    }

    @Override
    public void onSafeInfo(Bean<SafeInfo> result) {
        // On failure the previous safeInfo and labels stay as they were, and the server's message
        // is shown.
        if (result.getCode() != 200 || result.getData() == null) {
            ToastUtils.showToast(result.getMsg());
            return;
        }
        safeInfo = result.getData();
        ((TextView) findViewById(R.id.tv_safe_mobile_value)).setText(safeInfo.getMobile() == null
                ? getString(R.string.safe_unbound) : safeInfo.getMobile());
        ((TextView) findViewById(R.id.tv_safe_password_value)).setText(safeInfo.getHasPassword()
                ? R.string.safe_password_change : R.string.safe_password_set);
    }

    @Override
    public void onObject(Bean<Object> result) {
    }

    @Override
    public void onSecondObject(Bean<Object> result) {
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors only show a toast; safeInfo keeps its last value and the page stays open.
        ToastUtils.showToast(throwable.getMessage());
    }
}
