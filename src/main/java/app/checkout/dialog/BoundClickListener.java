/*
 * Forwards a click on one share row to the adapter's item listener, along with the row binding,
 * the item and the position captured when this listener was created.
 */
package app.checkout.dialog;

import android.view.View;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.ItemRowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BoundClickListener implements View.OnClickListener {

    public final ShareDialog.ShareAdapter holder;
    public final ItemRowBinding item;
    public final ShareDialog.ShareItem data;
    public final int position;

    public BoundClickListener(ShareDialog.ShareAdapter shareAdapter, ItemRowBinding itemShareBinding,
            ShareDialog.ShareItem shareItem, int i) {
        this.holder = shareAdapter;
        this.item = itemShareBinding;
        this.data = shareItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // The listener is read from the adapter at click time, not at construction, so a listener
        // set after the row was bound still receives the click. With none set, the click is only
        // reported.
        BaseAdapter.OnItemClickListener<ItemRowBinding, ShareDialog.ShareItem> onItemClickListener = holder.listener;
        if (onItemClickListener != null) {
            Intrinsics.checkNotNull(onItemClickListener);
            onItemClickListener.onItemClick(view, item, data, position);
        }
    }

}
