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
 * Constructed only from views the caller has already found. Nothing here inflates or searches.
 */
public final class CommentListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView likeImage;
    @NonNull
    public final ImageView replyImage;
    @NonNull
    public final LinearLayout actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView moreImage;

    /**
     * Four ImageView and two LinearLayout parameters share types, so the compiler cannot catch
     * arguments passed in the wrong order.
     */
    public CommentListBinding(@NonNull FrameLayout root, @NonNull ImageView avatarImage,
        @NonNull ImageView likeImage, @NonNull ImageView replyImage, @NonNull LinearLayout spareLayout,
        @NonNull LinearLayout actionBar, @NonNull RecyclerView recyclerView,
        @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView contentText,
        @NonNull ImageView moreImage) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.likeImage = likeImage;
        this.replyImage = replyImage;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.moreImage = moreImage;
    }

    /**
     * Returns the FrameLayout root typed as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
