/*
 * Handles taps on a comic in ShelfCollectionAdapter, and the adapter's editMode picks the
 * behavior. Outside edit mode it looks up the saved reading history so the last chapter can be
 * resumed. It then copies the cover image and its screen coordinates into a PreviewFrame, which it
 * posts on the default EventBus for a subscriber to open the comic. In edit mode it flips the
 * row's selection flag and redraws that row. In both modes the adapter's listener is called last.
 */
package app.ui.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.Comic;
import com.ixnovel.comic.mvvm.model.bean.dto.DaoSession;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.analytics.ClickReporter;
import app.base.ui.BaseAdapter;
import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.comic.preview.PreviewFrame;
import app.ui.binding.ListItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ComicCoverClickListener implements View.OnClickListener {

    public final ShelfCollectionAdapter holder;
    public final Comic data;
    public final ListItemBinding item;
    public final int position;

    public ComicCoverClickListener(ShelfCollectionAdapter holder, Comic comic, ListItemBinding item, int position) {
        this.holder = holder;
        this.data = comic;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickReporter.reportViewClick(view);
        if (!this.holder.editMode) {
            Bundle bundle = new Bundle();
            bundle.putString("comicId", this.data.getId());
            String id = this.data.getId();
            DtoComicHistory his = null;
            // Any failure, such as a null session failing checkNotNull or unique() meeting more
            // than one match, is caught and logged, and the comic then opens without a chapterId.
            try {
                DaoSession session = DaoSessionHolder.session;
                Intrinsics.checkNotNull(session);
                // 查询该漫画的阅读记录：当前用户或未登录时保存的记录
                QueryBuilder<DtoComicHistory> builder = session.getDtoComicHistoryDao().queryBuilder();
                WhereCondition idCondition = DtoComicHistoryDao.Properties.Id.eq(id);
                Property uid = DtoComicHistoryDao.Properties.Uid;
                WhereCondition[] arrayList = new WhereCondition[]{builder.or(uid.eq(AdState.uid), uid.eq(""))};

                builder.where(idCondition, arrayList);
                his = builder.build().unique();
            } catch (Exception var7) {
                var7.printStackTrace();
            }

            // chapterId is added only when history exists; without it the bundle carries just
            // comicId and fade.
            if (his != null) {
                bundle.putString("chapterId", his.getChapterId());
            }

            bundle.putBoolean("fade", true);
            // This local array shadows the position field and receives the cover's x and y on
            // screen.
            int[] position = new int[2];
            this.item.imageLeft.getLocationOnScreen(position);
            Log.d("getLocationOnScreen", " x = " + position[0] + " y = " + position[1]);
            View imageView = this.item.imageLeft;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.iv");
            Intrinsics.checkNotNullParameter(imageView, "view");
            // The drawing cache is on only long enough to copy its bitmap for the preview frame.
            imageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(imageView.getDrawingCache());
            imageView.setDrawingCacheEnabled(false);
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            PreviewFrame frame = new PreviewFrame(bitmap, position[0], position[1], bundle);
            org.greenrobot.eventbus.EventBus.getDefault().post(frame);
        } else {
            // Edit mode toggles the flag at this row's index, so selectionFlags must hold an entry
            // for every bound position.
            List<Boolean> list = this.holder.selectionFlags;
            int pos = this.position;
            list.set(pos, !list.get(pos));
            this.holder.notifyItemChanged(this.position);
        }

        // This runs in both modes, so the listener sees taps in edit mode as well as normal opens.
        BaseAdapter.OnItemClickListener<ListItemBinding, Comic> listener = this.holder.listener;
        if (listener != null) {

            ListItemBinding item = this.item;
            Comic comic = this.data;
            listener.onItemClick(view, item, comic, this.position);
        }

    }
}
