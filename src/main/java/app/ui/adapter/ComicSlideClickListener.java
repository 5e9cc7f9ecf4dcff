/*
 * Handles a click on one ComicListAdapter card. After reporting the view to click analytics, it
 * hands the card's binding, comic and position to the adapter's item listener, and drops the click
 * when none is set.
 */
package app.ui.adapter;

import android.view.View;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.TagCardBinding2;

import com.ixnovel.comic.mvvm.model.bean.Comic;

public final class ComicSlideClickListener implements android.view.View.OnClickListener {
    public final Comic comic;
    public final ComicListAdapter owner;
    public final int position;
    public final TagCardBinding2 item;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // The owner's listener field is read on every click rather than kept from construction.
        BaseAdapter.OnItemClickListener<TagCardBinding2, Comic> onItemClickListener = this.owner.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.item, this.comic, this.position);
        }
    }

    public ComicSlideClickListener(ComicListAdapter comicListAdapter, TagCardBinding2 tagCardBinding2, Comic comic, int position) {
        this.owner = comicListAdapter;
        this.item = tagCardBinding2;
        this.comic = comic;
        this.position = position;
    }
}
