/*
 * Reports a tap on a wallet pay item and then forwards it to the item-click listener held by its
 * WalletAdapter. The binding, PayItem and position passed to the listener are the ones given at
 * construction.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.PayItem;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.FrameItemBinding;

public final class PayItemClickListener implements View.OnClickListener {
    public final WalletAdapter adapter;
    public final FrameItemBinding payItemHolder;
    public final PayItem payItem;
    public final int position;

    public PayItemClickListener(WalletAdapter adapter, FrameItemBinding payItemHolder, PayItem payItem, int position) {
        this.adapter = adapter;
        this.payItemHolder = payItemHolder;
        this.payItem = payItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);

        // The listener is read from the adapter at click time and may be null, in which case the
        // tap is only reported.
        BaseAdapter.OnItemClickListener<FrameItemBinding, PayItem> listener = adapter.listener;
        if (listener != null)
            listener.onItemClick(view, payItemHolder, payItem, position);
    }
}
