/*
 * Handles a delete click inside a dialog on the shelf history screen. It keeps the unchecked items
 * in the adapter, deletes the checked ones from the comic history table in one transaction, and
 * refreshes the fragment's empty state, check-all and delete buttons. It then shows a success
 * toast, leaves edit mode once the list is empty, calls the refresh listener's load-more and
 * dismisses the dialog. The fragment's adapter must be set before a click.
 */
package app.home;

import android.content.Context;
import android.view.View;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.dto.DaoSession;

import org.greenrobot.greendao.AbstractDao;

import java.util.ArrayList;

import app.activity.bridge.StringDecoder;
import app.activity.bridge.ToastUtils;
import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.comic.database.DaoSessionHolder;
import app.ui.adapter.ShelfHistoryAdapter;
import app.ui.dialog.DialogBuilder;
import app.ui.keyboard.RefreshListener;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryDeleteClickListener implements View.OnClickListener {
    public final Context context;
    public final DialogBuilder callback;
    public final ShelfHistoryFragment host;
    public HistoryDeleteClickListener(Context context, DialogBuilder dialogBuilder, ShelfHistoryFragment shelfHistoryFragment) {
        this.context = context;
        this.callback = dialogBuilder;
        this.host = shelfHistoryFragment;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        ShelfHistoryAdapter access = host.adapter;
        if (access == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Unchecked items stay in the list, checked ones are deleted.
        ArrayList arrayList = new ArrayList<>();
        ArrayList checkedItems = new ArrayList<>();
        // The loop runs over the size of checkedStates and reads items at the same index, so the
        // two lists must stay aligned. For example, states [false, true, false] keep items 0 and 2
        // and delete item 1.
        int size = access.checkedStates.size();
        for (int i = 0; i < size; i++) {
            if (!access.checkedStates.get(i).booleanValue()) {
                arrayList.add(access.items.get(i));
            } else {
                checkedItems.add(access.items.get(i));
            }
        }
        // The adapter is updated before the database delete, so the list shrinks even if the
        // delete fails.
        access.setItems(arrayList);
        AbstractDao dto = null;
        // With no session, dto stays null and checkNotNull throws inside the try. The exception is
        // only printed, so nothing is removed from storage.
        DaoSession session = DaoSessionHolder.session;
        if (session != null) {
            dto = session.getDtoComicHistoryDao();
        }
        Intrinsics.checkNotNullParameter(checkedItems, "d");
        try {
            Intrinsics.checkNotNull(dto);
            dto.deleteInTx(checkedItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.updateEmptyState();
        host.updateCheckAllButton();
        host.updateDeleteButton();
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        String string = host.getString(R.string.delete_success);
        ToastUtils.showGlobalToast(context, string != null ? StringDecoder.unscrambleWithSalt(string, "") : ((String) "").toString());

        BaseAdapter baseAdapter = host.adapter;
        if (baseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        if (baseAdapter.getItemCount() == 0) {
            host.setEditMode(false);
        }
        RefreshListener refreshListener = host.refreshListener;
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
        callback.dismiss();
    }
}
