/*
 * Lists VIP plans and opens the checkout for the plan tapped. This activity is the adapter's item
 * listener: onItemClick checks for a signed-in user, moves the selection mark and fills the dialog
 * that PayCheckout owns. A completed payment arrives as EventBus event 110.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.PayItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activity.ads.VipRefreshListener;
import app.activity.bridge.LoginAuthLauncher;
import app.ad.AdState;
import app.base.ui.BaseActivity;
import app.base.ui.BaseAdapter;
import app.base.ui.ViewModelHelper;
import app.checkout.dialog.PayCheckout;
import app.checkout.dialog.VipSuccessDialog;
import app.comic.core.mvvm.viewmodel.UserRefreshViewModel;
import app.holder.IndexedHolder;
import app.ui.adapter.VipPayAdapter;
import app.ui.binding.ItemTitleBinding;

/**
 * The VIP page (extras form, comicId): where it was opened from and the comic being read. A VIP
 * plan opens the checkout for the signed-in user, else login; a paid plan (event 110) shows the
 * success dialog, whose dismissal refreshes the user.
 */
public final class VipActivityV3 extends BaseActivity implements BaseAdapter.OnItemClickListener<ItemTitleBinding, PayItem> {
    public String form;
    public String comicId;
    public UserRefreshViewModel userRefreshViewModel;
    public VipPayAdapter adapter;
    public PayCheckout payCheckout;

    @Override
    public void initViews() {
        form = getIntent().getStringExtra("form");
        comicId = getIntent().getStringExtra("comicId");
        setContentView(R.layout.activity_vip);
        userRefreshViewModel = ViewModelHelper.getViewModel(this, UserRefreshViewModel.class);
        // The comicId extra goes to the checkout and is null when the extra is absent.
        payCheckout = new PayCheckout(this, 2, comicId);
        adapter = new VipPayAdapter(this);
        adapter.listener = this;
        RecyclerView recyclerView = findViewById(R.id.rv_vip);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_pay_back).setOnClickListener(v -> finish());
        payCheckout.load(adapter);
    }

    /**
     * Marks the plan chosen and opens the checkout with its title, price and id.
     */
    @Override
    public void onItemClick(View view, ItemTitleBinding binding, PayItem data, int position) {
        // Without a signed-in user, the tap only opens login and the selection stays as it was.
        if (AdState.userInfo == null) {
            LoginAuthLauncher.INSTANCE.openLoginAuth(this);
            return;
        }
        // A selectedPosition below zero means no row has been marked yet, so there is no old flag
        // to clear.
        if (adapter.selectedPosition >= 0) {
            adapter.selectedFlags.set(adapter.selectedPosition, false);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        // For example, tapping row 2 after row 0 clears flag 0 and redraws row 0, then sets flag
        // 2, records 2 and redraws row 2. Tapping the marked row clears its flag and sets it
        // again.
        adapter.selectedFlags.set(position, true);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        payCheckout.dialog.setTitle(data.getTitle());
        payCheckout.dialog.setPrice(data.getPrice());
        // The plan's id is what goes into payUrl.
        payCheckout.dialog.payUrl = data.getId();
        payCheckout.dialog.dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexedHolder<Object> event) {
        if (event.index == 110) {
            VipSuccessDialog dialog = new VipSuccessDialog(this, 0);
            dialog.dismissCallback = new VipRefreshListener(this);
            dialog.show();
        }
    }
}
