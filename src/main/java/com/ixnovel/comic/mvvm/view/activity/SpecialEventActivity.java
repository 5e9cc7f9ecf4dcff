/*
 * Lists VIP plans and opens the checkout dialog for the plan tapped. PayCheckout loads the plans
 * into the adapter and owns the dialog, which the click listener fills with the plan's title,
 * price and id before showing it. Payment completion comes back as an EventBus event, not as a
 * return value.
 */
package com.ixnovel.comic.mvvm.view.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ads.UserRefreshCallback;
import app.base.ui.BaseActivity;
import app.base.ui.ViewModelHelper;
import app.checkout.dialog.PayCheckout;
import app.checkout.dialog.VipSuccessDialog;
import app.comic.core.mvvm.viewmodel.UserRefreshViewModel;
import app.holder.IndexedHolder;
import app.ui.adapter.VipPayAdapter;

/**
 * The VIP offer for users who are already week VIPs (opened from the reader): the VIP plans; a
 * plan opens the checkout, and a paid plan (event 110) shows the success dialog, whose dismissal
 * refreshes the user.
 */
public final class SpecialEventActivity extends BaseActivity {
    public UserRefreshViewModel userRefreshViewModel;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_vip);
        userRefreshViewModel = ViewModelHelper.getViewModel(this, UserRefreshViewModel.class);
        // Built with type 2, as in VipActivityV3 (the wallet passes 1), and with no comic id.
        PayCheckout payCheckout = new PayCheckout(this, 2, null);
        VipPayAdapter adapter = new VipPayAdapter(this);
        // Unlike VipActivityV3, this has no login check and no selection highlight: every tap
        // fills and shows the dialog.
        adapter.listener = (view, binding, data, position) -> {
            payCheckout.dialog.setTitle(data.getTitle());
            payCheckout.dialog.setPrice(data.getPrice());
            payCheckout.dialog.payUrl = data.getId();
            payCheckout.dialog.dialog.show();
        };
        RecyclerView recyclerView = findViewById(R.id.rv_vip);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_pay_back).setOnClickListener(v -> finish());
        payCheckout.load(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the dialog can be shown
        // directly. Other indexes are ignored.
        if (event.index == 110) {
            VipSuccessDialog dialog = new VipSuccessDialog(this, 0);
            dialog.dismissCallback = new UserRefreshCallback(this);
            dialog.show();
        }
    }
}
