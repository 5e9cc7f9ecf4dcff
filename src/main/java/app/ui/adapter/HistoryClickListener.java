/*
 * Handles a tap on a history row of ShelfHistoryAdapter. Outside edit mode it opens the comic
 * reader with the comic and chapter ids as extras. In edit mode it toggles that row's checked flag
 * and redraws the row. In both modes the click is reported first and then forwarded to the
 * adapter's item listener when one is set.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.List;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ui.binding.ItemTimeBinding;
import app.util2.ActivityStack;

public final class HistoryClickListener implements View.OnClickListener {
    public final ShelfHistoryAdapter adapter;
    public final DtoComicHistory history;
    public final int position;
    public final ItemTimeBinding holder;

    public HistoryClickListener(ShelfHistoryAdapter adapter, DtoComicHistory item, int position, ItemTimeBinding binding) {
        this.adapter = adapter;
        this.history = item;
        this.position = position;
        this.holder = binding;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        ShelfHistoryAdapter adapter = this.adapter;
        if (!adapter.editMode) {
            Bundle extras = new Bundle();
            extras.putString("comicId", this.history.getId());
            extras.putString("chapterId", this.history.getChapterId());
            ActivityStack.startActivityWithExtras(ComicReadActivityV2.class, extras);
        } else {
            List<Boolean> list = adapter.checkedStates;
            int i = this.position;
            // Flips the flag, so a checked row becomes unchecked and the reverse. The position was
            // captured at bind time and must still index the adapter's checkedStates.
            list.set(i, Boolean.valueOf(!list.get(i).booleanValue()));
            this.adapter.notifyItemChanged(this.position);
        }
        BaseAdapter.OnItemClickListener<ItemTimeBinding, DtoComicHistory> listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, this.holder, this.history, this.position);
        }
    }
}
