/*
 * Lists gold top-up plans in a three-column grid and opens the checkout through
 * WalletPayItemBinder. PayCheckout loads the plans and owns the dialog, which is also kept in
 * checkoutDialog. The signed-in user is read again into payReady on each resume. The notice dialog
 * is built once and reused. A completed payment arrives as EventBus event 110.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.model.bean.UserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ads.WalletClickListener;
import app.activity.ads.WalletLinkSpan;
import app.activity.ads.WalletPayItemBinder;
import app.activity.ads.WalletRefreshListener;
import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.checkout.dialog.CheckoutDialog;
import app.checkout.dialog.PayCheckout;
import app.checkout.dialog.VipSuccessDialog;
import app.comic.core.mvvm.viewmodel.UserRefreshViewModel;
import app.holder.IndexedHolder;
import app.ui.adapter.WalletAdapter;
import app.ui.dialog.DialogBuilder;

/**
 * The wallet (extras form, comicId): gold top-up plans; a plan opens the checkout for the
 * signed-in user (payReady), else login. A paid top-up (event 110) shows the success dialog, whose
 * dismissal refreshes the user. The notice dialog carries the pay agreement link.
 */
public final class WalletActivity extends BaseActivity {
    public DialogBuilder dialogBuilder;
    public UserRefreshViewModel userRefreshViewModel;
    /**
     * Refreshed on every onResume, so a login done on another screen counts once the user returns
     * here.
     */
    public UserInfo payReady;
    public PayItem selectedItem;
    /**
     * This is the same dialog object that payCheckout owns; payCheckout itself is only a local
     * variable.
     */
    public CheckoutDialog checkoutDialog;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_wallet);
        userRefreshViewModel = ViewModelHelper.getViewModel(this, UserRefreshViewModel.class);
        PayCheckout payCheckout = new PayCheckout(this, 1, getIntent().getStringExtra("comicId"));
        checkoutDialog = payCheckout.dialog;
        WalletAdapter adapter = new WalletAdapter(this);
        adapter.listener = new WalletPayItemBinder(this);
        RecyclerView recyclerView = findViewById(R.id.rv_wallet);
        // Three plans per row: seven plans fill rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_pay_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_wallet_notice).setOnClickListener(v -> showNotice());
        payCheckout.load(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        payReady = AdState.userInfo;
    }

    public final void showNotice() {
        // Built on the first call and reused after that, so later taps only show the same dialog
        // again.
        if (dialogBuilder == null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_wallet_notice, null, false);
            String link = StringDecoder.unscrambleWithSalt(getString(R.string.pay_for_agreement), "");
            String text = getString(R.string.wallet_notice_text);
            SpannableString content = new SpannableString(text + link);
            // The span covers only the link part. With 30 characters of text and 8 of link, it
            // covers offsets 30 to 38. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out
            // of the span.
            content.setSpan(new WalletLinkSpan(this), text.length(), text.length() + link.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView contentView = view.findViewById(R.id.tv_notice_content);
            contentView.setText(content);
            // Without LinkMovementMethod, the TextView does not pass taps on to the clickable
            // span.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            view.findViewById(R.id.tv_notice_close).setOnClickListener(new WalletClickListener(this));
            dialogBuilder = new DialogBuilder(this, view, Gravity.CENTER);
            dialogBuilder.setSize(true, false);
            dialogBuilder.apply();
        }
        dialogBuilder.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        if (event.index == 110) {
            // Passes 1 where the VIP pages pass 0, and refreshes the user through
            // WalletRefreshListener.
            VipSuccessDialog dialog = new VipSuccessDialog(this, 1);
            dialog.dismissCallback = new WalletRefreshListener(this);
            dialog.show();
        }
    }
}
