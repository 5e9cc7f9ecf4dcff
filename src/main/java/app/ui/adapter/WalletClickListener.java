/*
 * Forwards a click on a pay row to the adapter's item listener after reporting it through
 * ClickReporter, passing the binding, item and position captured at construction.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.PayItem;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.ItemTitleBinding;

public final class WalletClickListener implements View.OnClickListener {
    public final VipPayAdapter adapter;
    public final ItemTitleBinding holder;
    public final PayItem payItem;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // Read at click time, so a listener set after binding still receives the click; if none is
        // set, only the report happens.
        BaseAdapter.OnItemClickListener<ItemTitleBinding, PayItem> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.holder, this.payItem, this.position);
        }
    }

    public WalletClickListener(VipPayAdapter vipPayAdapter, ItemTitleBinding itemTitleBinding, PayItem payItem, int i) {
        this.adapter = vipPayAdapter;
        this.holder = itemTitleBinding;
        this.payItem = payItem;
        this.position = i;
    }
}
