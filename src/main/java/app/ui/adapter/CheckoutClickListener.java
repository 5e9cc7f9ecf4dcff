/*
 * Reports a tap on a cashier-desk item and then forwards it to the item-click listener held by its
 * CashierDeskAdapter. Each instance keeps the adapter, the item's binding, its CheckoutCounter and
 * its position from construction, so the callback receives exactly those values.
 */
package app.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixnovel.comic.mvvm.model.bean.CheckoutCounter;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.ItemImageBinding;

public final class CheckoutClickListener implements View.OnClickListener {
    @NonNull
    public final CashierDeskAdapter adapter;
    @NonNull
    public final ItemImageBinding counterHolder;
    @NonNull
    public final CheckoutCounter counter;
    public final int position;

    public CheckoutClickListener(
            @NonNull CashierDeskAdapter adapter,
            @NonNull ItemImageBinding counterHolder,
            @NonNull CheckoutCounter counter,
            int position) {
        this.adapter = adapter;
        this.counterHolder = counterHolder;
        this.counter = counter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);

        // The listener is read from the adapter on each click rather than stored at construction,
        // so one set or cleared later still applies; when it is null the tap is only reported.
        BaseAdapter.OnItemClickListener<ItemImageBinding, CheckoutCounter> listener = adapter.listener;
        if (listener != null)
            listener.onItemClick(view, counterHolder, counter, position);
    }
}
