/*
 * On every scroll step of the list, asks the owning catalog view to recompute its skip control's
 * visibility. The scroll amounts themselves are not used.
 */
package app.checkout.dialog;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ReadScrollListener extends RecyclerView.OnScrollListener {
    public final ChapterCatalogView owner;

    public ReadScrollListener(ChapterCatalogView chapterCatalogView) {
        this.owner = chapterCatalogView;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, i, i2);
        this.owner.updateSkipVisibility();
    }
}
