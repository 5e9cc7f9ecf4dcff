/*
 * Builds the settings page from SettingsBinding and routes every row tap through one onClick.
 * Clearing history and logging out each first ask through one shared dialog helper. Guests are
 * kept out the same way: the logout row is hidden and the profile and safety rows refuse them when
 * AdState.userInfo is null. Settings are reloaded on every resume and come back in onMyInfo, which
 * sets the auto-buy switch, name and avatar, while the history count comes from the local
 * database. A logout reply or any error closes the page.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.view.Gravity;
import android.view.View;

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
import app.image.ImageLoader;
import app.mvp.contract.DoneCallback;
import app.mvp.contract.MyInfoCallback;
import app.mvp.contract.ObjectCallback3;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.SettingsBinding;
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
    /**
     * Loads the user's settings; it is never asked for a guest (see onResume).
     */
    public AutoBuyViewModel autoBuyViewModel;
    /**
     * Logs out (SetUpClickListener).
     */
    public DoneCallback viewModel;
    public SettingsBinding binding;

    @Override
    public void initViews() {
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Every row gets the same listener; onClick tells them apart by identity against the
        // binding's views.
        for (View row : new View[]{binding.backIcon, binding.profileRow, binding.safeRow, binding.serviceRow,
                binding.clearRow, binding.logoutText}) {
            row.setOnClickListener(this);
        }
        binding.autoBuy.setOnCheckedChangeListener(new AutoBuyCheckListener(this));
        autoBuyViewModel = ViewModelHelper.getViewModel(this, AutoBuyViewModel.class);
        viewModel = ViewModelHelper.getViewModel(this, LogoutViewModel.class);
        // Read once here, so logging in or out while the page is open does not change this row.
        binding.logoutText.setVisibility(AdState.userInfo != null ? View.VISIBLE : View.GONE);
        refreshHistory();
    }

    /**
     * The user's settings are loaded each time the page shows, so an edited profile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AdState.userInfo != null) {
            autoBuyViewModel.load();
        }
    }

    /**
     * Shows how many comics the reading history holds.
     */
    public void refreshHistory() {
        // Without a database session the count shows as 0 instead of failing.
        long count = DaoSessionHolder.session == null ? 0 : DaoSessionHolder.session.getDtoComicHistoryDao().count();
        binding.historyText.setText(String.valueOf(count));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.backIcon) {
            finish();
        } else if (v == binding.profileRow || v == binding.safeRow) {
            if (AdState.userInfo == null) {
                ToastUtils.showToast(getString(R.string.set_login_first));
                return;
            }
            ActivityStack.startActivity(v == binding.profileRow ? SetUpEditActivity.class : SafeActivity.class);
        } else if (v == binding.serviceRow) {
            ActivityStack.startActivity(ServiceActivity.class);
        } else if (v == binding.clearRow) {
            // ask sets only the question and cancel; each caller attaches its own confirm action
            // to the button it reaches through the tag.
            DialogBuilder dialog = ask(R.string.set_clear_ask);
            ((DialogButtonsBinding) dialog.contentView.getTag()).confirmButton.setOnClickListener(new ClearHistoryClickListener(this, dialog));
            dialog.show();
        } else if (v == binding.logoutText) {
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
        // The binding is stored as the root's tag so callers can reach the confirm button from
        // dialog.contentView alone.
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
            // setting is null while the switch is set and restored only afterwards, so anything
            // reading this activity's setting during the switch's change callback sees null.
            setting = null;
            // The switch is on only for the exact string "1"; any other value, or null, turns it
            // off.
            binding.autoBuy.setChecked("1".equals(result.getData().getAutoBuy()));
            setting = result.getData();
            binding.nameText.setText(setting.getUsername());
            // Without an avatar, the image view keeps whatever it showed before.
            if (setting.getAvatar() != null) {
                ImageLoader.with(this).load(setting.getAvatar()).into(binding.avatarImage);
            }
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
        // Any error reported through this callback closes the page, just as a finished logout
        // does.
        finish();
    }
}
