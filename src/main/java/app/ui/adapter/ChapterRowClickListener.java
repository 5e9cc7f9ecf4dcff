/*
 * Forwards a tap on a chapter row laid out with ImageGridBinding to ChapterAdapter's listener,
 * after ClickReporter records it. All four values are captured when the listener is built, so each
 * instance carries one bound row's data.
 */
package app.ui.adapter;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.ChapterList;

import app.analytics.ClickReporter;
import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseAdapter;
import app.ui.binding.ImageGridBinding;

public final class ChapterRowClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final ImageGridBinding chapterHolder;
    public final ChapterList chapter;
    /**
     * The bind-time position, passed to the listener as is; nothing here checks it against the
     * adapter's current data.
     */
    public final int position;

    public ChapterRowClickListener(ChapterAdapter adapter, ImageGridBinding chapterHolder, ChapterList chapter, int position) {
        this.adapter = adapter;
        this.chapterHolder = chapterHolder;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The click is reported before it is forwarded.
        ClickReporter.reportViewClick(view);

        // The listener is read at click time, so a listener set after binding still gets clicks.
        // With none set, the click does nothing more.
        BaseAdapter.OnItemClickListener<ViewBinding, ChapterList> listener = adapter.listener;
        if (listener != null)
            listener.onItemClick(view, chapterHolder, chapter, position);
    }
}
