/*
 * Holds typed references for a FrameLayout-rooted layout built around a RecyclerView with count,
 * name and sort texts and several icons. Callers construct it from views they have already found,
 * and the constructor copies them into final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The chapter catalogue popup (ChapterCatalogView). Constructed only from views the caller has
 * already found. Nothing here inflates or searches.
 */
public final class CommentListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView ivSkip;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final ImageView ivLocate;
    @NonNull
    public final LinearLayout llSort;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSort;
    @NonNull
    public final ImageView ivStatus;

    /**
     * Parameter names differ from the fields they fill. avatarImage goes to ivSkip, likeImage to
     * ivSort and replyImage to ivLocate. actionBar goes to llSort, recyclerView to rv, nameText to
     * tvCount, timeText to tvName, contentText to tvSort and moreImage to ivStatus. Follow these
     * assignments, not the parameter names, when deciding which view to pass where.
     */
    public CommentListBinding(@NonNull FrameLayout root, @NonNull ImageView avatarImage,
        @NonNull ImageView likeImage, @NonNull ImageView replyImage, @NonNull LinearLayout spareLayout,
        @NonNull LinearLayout actionBar, @NonNull RecyclerView recyclerView,
        @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView contentText,
        @NonNull ImageView moreImage) {
        this.root = root;
        this.ivSkip = avatarImage;
        this.ivSort = likeImage;
        this.ivLocate = replyImage;
        this.llSort = actionBar;
        this.rv = recyclerView;
        this.tvCount = nameText;
        this.tvName = timeText;
        this.tvSort = contentText;
        this.ivStatus = moreImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer FrameLayout that callers attach; rv and all the other fields are
        // expected to live beneath it.
        return root;
    }

}
