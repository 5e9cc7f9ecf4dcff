/*
 * Adds the list's item space above the first row and below the last row of a RecyclerView, leaving
 * inner items without offsets. It caches the span count in the view's itemPadding field on first
 * use and compares each child's adapter position with it.
 */
package app.checkout.dialog;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final SpaceRecyclerView spaceView;

    public SpaceItemDecoration(SpaceRecyclerView spaceRecyclerView) {
        this.spaceView = spaceRecyclerView;
    }

    @Override
    public void getItemOffsets(Rect rect, View view,
            RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // first call: take the span count from the layout manager, 1 for plain lists
        if (spaceView.itemPadding == 0) {
            // Zero marks the cache as unset. Once filled it is not recomputed, so a later change
            // of layout manager or span count is not picked up.
            spaceView.itemPadding = 1;
            RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
            if (mLayoutManager instanceof GridLayoutManager) {
                spaceView.itemPadding = ((GridLayoutManager) mLayoutManager).getSpanCount();
            } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                spaceView.itemPadding = ((StaggeredGridLayoutManager) mLayoutManager).getSpanCount();
            }
        }

        int position = recyclerView.getChildAdapterPosition(view);
        int i = spaceView.itemPadding;
        // Positions below the span count form the first row. Example: with span 3, positions 0, 1
        // and 2 get the top space.
        if (position < i) {
            rect.top = spaceView.itemSpace;
        } else if (recyclerView.getAdapter() != null) {
            int adapterPosition = recyclerView.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> mAdapter = recyclerView.getAdapter();
            Intrinsics.checkNotNull(mAdapter);
            Intrinsics.checkNotNullExpressionValue(mAdapter, "parent.adapter!!");
            // Positions greater than itemCount minus span minus one get the bottom space. Example:
            // 10 items with span 3 give it to positions 7, 8 and 9.
            if (adapterPosition > (mAdapter.getItemCount() - spaceView.itemPadding) - 1) {
                rect.bottom = spaceView.itemSpace;
            }
        }
    }
}
