/*
 * Forwards a tap on a catalogue row built from a CardItemBinding2 to ChapterCatalogAdapter's item
 * listener, after reporting it through ClickReporter. The adapter, holder, chapter and position
 * are fixed at construction, so each instance carries one bound row's data.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.ChapterList;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.CardItemBinding2;

/**
 * Holds the chapter and position captured when the row was bound.
 */
public final class ChapterCatalogClickListener implements View.OnClickListener {
    public final ChapterCatalogAdapter adapter;
    public final ChapterList chapter;
    public final CardItemBinding2 holder;
    /**
     * The position when the row was bound; if rows move without a rebind, it can differ from the
     * row's current place in the list.
     */
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        // Read at click time so a listener attached later still receives clicks. With no listener,
        // only the click report happens.
        BaseAdapter.OnItemClickListener<CardItemBinding2, ChapterList> onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            ChapterList chapterList = this.chapter;
            onItemClickListener.onItemClick(view, this.holder, chapterList, this.position);
        }
    }

    public ChapterCatalogClickListener(ChapterCatalogAdapter chapterCatalogAdapter, CardItemBinding2 cardItemBinding2, ChapterList chapterList, int i) {
        this.adapter = chapterCatalogAdapter;
        this.holder = cardItemBinding2;
        this.chapter = chapterList;
        this.position = i;
    }
}
