/*
 * RecyclerView.ViewHolder is abstract, so this subclass gives the adapters a concrete holder that
 * adds nothing to it.
 */
package app.base.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of BaseAdapter and BaseMultiTypeAdapter rows: the item view alone; binders and
 * adapters rebuild the binding from it on each bind.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
