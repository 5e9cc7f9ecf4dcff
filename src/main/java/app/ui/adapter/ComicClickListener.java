/*
 * Click handler for one SearchComicAdapter row. It reports the click, then passes the view, row
 * binding, comic and bound position to the adapter's listener when one is set.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.Comic;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.BookCardBinding2;

public final class ComicClickListener implements View.OnClickListener {
    public final SearchComicAdapter adapter;
    public final BookCardBinding2 item;
    public final Comic comic;
    public final int position;

    public ComicClickListener(SearchComicAdapter adapter, BookCardBinding2 item, Comic comic, int position) {
        this.adapter = adapter;
        this.item = item;
        this.comic = comic;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // The listener is read at click time, so one attached after binding still receives clicks.
        BaseAdapter.OnItemClickListener<BookCardBinding2, Comic> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(v, this.item, this.comic, this.position);
        }
    }
}
