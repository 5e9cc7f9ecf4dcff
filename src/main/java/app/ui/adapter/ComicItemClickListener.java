/*
 * Handles a click on one ComicList3Adapter row. It reports the view to click analytics, then
 * passes the row's binding, comic and position to the adapter's item listener, if one is set.
 */
package app.ui.adapter;

import android.view.View;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.ListItemBinding2;

import com.ixnovel.comic.mvvm.model.bean.Comic;

public final class ComicItemClickListener implements android.view.View.OnClickListener {
    public final ListItemBinding2 binding;
    public final Comic comic;
    public final ComicList3Adapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        BaseAdapter.OnItemClickListener<ListItemBinding2, Comic> onItemClickListener = this.owner.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.comic, this.position);
        }
    }

    /**
     * The position is the one given at bind time; a row that is bound again gets a new listener
     * with its new position.
     */
    public ComicItemClickListener(ComicList3Adapter comicList3Adapter, ListItemBinding2 listItemBinding2, Comic comic, int position) {
        this.owner = comicList3Adapter;
        this.binding = listItemBinding2;
        this.comic = comic;
        this.position = position;
    }
}
