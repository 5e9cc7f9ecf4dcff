/*
 * Click handler for one CategoryTagAdapter row. It always reports the click through ClickReporter.
 * It forwards the click to the adapter's item listener only when the row is not the currently
 * selected one.
 */
package app.ui.adapter;

import android.view.View;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.EmptyStateBinding;

public final class ItemClickListener implements View.OnClickListener {

    public final CategoryTagAdapter adapter;
    public final int position;
    public final EmptyStateBinding binding;
    public final String item;

    public ItemClickListener(CategoryTagAdapter categoryTagAdapter, int i, EmptyStateBinding categoryTagBinding, String str) {
        this.adapter = categoryTagAdapter;
        this.position = i;
        this.binding = categoryTagBinding;
        this.item = str;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        int i = this.position;
        // Clicking the already-selected tag produces only the analytics report.
        if (i != this.adapter.selectedPosition) {
            BaseAdapter.OnItemClickListener<ViewBinding, String> listener = this.adapter.listener;
            // With no listener set on the adapter, the click is dropped after reporting.
            if (listener != null) {
                listener.onItemClick(view, this.binding, this.item, i);
            }
        }
    }
}
