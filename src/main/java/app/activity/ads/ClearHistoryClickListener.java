/*
 * Clears history when the bound view is clicked. It deletes every row through the comic history
 * DAO, empties the "search_history" preferences, posts an IndexedHolder with code 113 on the
 * default EventBus, asks SetUpActivity to refresh its history, and finally dismisses the dialog.
 */
package app.activity.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.analytics.ClickReporter;
import app.ui.dialog.DialogBuilder;
import app.holder.IndexedHolder;
import app.comic.database.DaoSessionHolder;
import com.ixnovel.comic.mvvm.model.bean.dto.DaoSession;
import com.ixnovel.comic.mvvm.view.activity.SetUpActivity;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final SetUpActivity activity;
    public final DialogBuilder parent;

    public ClearHistoryClickListener(SetUpActivity activity, DialogBuilder parent) {
        this.activity = activity;
        this.parent = parent;
    }

     @Override
     public final void onClick(View view) {
         ClickReporter.reportViewClick(view);
         DaoSession daoSession = DaoSessionHolder.session;
         // The session or the DAO may be null; then the database step is skipped, but the
         // preferences are still cleared and the event is still posted.
         if (daoSession != null) {
             com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao dtoComicHistoryDao = daoSession.getDtoComicHistoryDao();
             if (dtoComicHistoryDao != null) {
                 dtoComicHistoryDao.deleteAll();
             }
         }
         Context context = activity;
         SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
         SharedPreferences.Editor pfe = sp.edit();
         pfe.clear();
         pfe.apply();
         org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedHolder<>(113, null));
         activity.refreshHistory();
         parent.dismiss();
     }
}
