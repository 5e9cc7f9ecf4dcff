package com.ixnovel.comic.mvvm.view.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import app.activity.ads.AutoBuyCheckListener;
import app.activity.ads.ClearHistoryClickListener;
import app.activity.ads.RetryClickListener;
import app.activity.ads.SetUpClickListener;
import app.activity.bridge.ToastUtils;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.comic.core.mvvm.viewmodel.AutoBuyViewModel;
import app.comic.database.DaoSessionHolder;
import app.comic.viewmodel.LogoutViewModel;
import app.mvp.contract.DoneCallback;
import app.mvp.contract.MyInfoCallback;
import app.mvp.contract.ObjectCallback3;
import app.ui.binding.DialogButtonsBinding;
import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;

/**
 * Settings: profile, account safety, service, auto-buy, clearing the reading and search history,
 * and logging out (each clearing step and logout asks first).
 */
public final class SetUpActivity extends BaseActivity implements MyInfoCallback, ObjectCallback3, View.OnClickListener {
    /**
     * The user's settings from the server; null until loaded (and for a guest).
     */
    public MyInfo setting;
    public AutoBuyViewModel autoBuyViewModel;
    /**
     * Logs out (SetUpClickListener).
     */
    public DoneCallback viewModel;
    public CompoundButton autoBuy;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_set_up);
        for (int id : new int[]{R.id.iv_back, R.id.tv_set_profile, R.id.tv_set_safe, R.id.tv_set_service,
                R.id.tv_set_clear, R.id.tv_set_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        autoBuy = findViewById(R.id.sw_set_auto_buy);
        autoBuy.setOnCheckedChangeListener(new AutoBuyCheckListener(this));
        autoBuyViewModel = ViewModelHelper.getViewModel(this, AutoBuyViewModel.class);
        viewModel = ViewModelHelper.getViewModel(this, LogoutViewModel.class);
        findViewById(R.id.tv_set_logout).setVisibility(AdState.userInfo != null ? View.VISIBLE : View.GONE);
        if (AdState.userInfo != null) {
            autoBuyViewModel.load();
        }
        refreshHistory();
    }

    /**
     * Shows how many comics the reading history holds.
     */
    public void refreshHistory() {
        long count = DaoSessionHolder.session == null ? 0 : DaoSessionHolder.session.getDtoComicHistoryDao().count();
        ((TextView) findViewById(R.id.tv_set_history)).setText(String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_set_profile || id == R.id.tv_set_safe) {
            if (AdState.userInfo == null) {
                ToastUtils.showToast(getString(R.string.set_login_first));
                return;
            }
            ActivityStack.startActivity(id == R.id.tv_set_profile ? SetUpEditActivity.class : SafeActivity.class);
        } else if (id == R.id.tv_set_service) {
            ActivityStack.startActivity(ServiceActivity.class);
        } else if (id == R.id.tv_set_clear) {
            DialogBuilder dialog = ask(R.string.set_clear_ask);
            ((DialogButtonsBinding) dialog.contentView.getTag()).confirmButton.setOnClickListener(new ClearHistoryClickListener(this, dialog));
            dialog.show();
        } else if (id == R.id.tv_set_logout) {
            DialogBuilder dialog = ask(R.string.set_logout_ask);
            ((DialogButtonsBinding) dialog.contentView.getTag()).confirmButton.setOnClickListener(new SetUpClickListener(this, dialog));
            dialog.show();
        }
    }

    /**
     * A centred confirm dialog with the question; cancel closes it.
     */
    private DialogBuilder ask(int question) {
        DialogButtonsBinding binding = DialogButtonsBinding.inflate(getLayoutInflater());
        binding.getRoot().setTag(binding);
        DialogBuilder dialog = new DialogBuilder(this, binding.getRoot(), Gravity.CENTER);
        dialog.apply();
        binding.messageText.setText(question);
        binding.cancelButton.setOnClickListener(new RetryClickListener(dialog));
        return dialog;
    }

    @Override
    public void onMyInfo(Bean<MyInfo> result) {
        if (result.getCode() == 200 && result.getData() != null) {
            setting = null;
            autoBuy.setChecked("1".equals(result.getData().getAutoBuy()));
            setting = result.getData();
        }
    }

    /**
     * Logged out.
     */
    @Override
    public void onObject(Bean<Object> result) {
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        finish();
    }
}
