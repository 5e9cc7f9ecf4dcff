/*
 * Holds typed references for a search result under a LinearLayout root: a cover image, a
 * RecyclerView and three texts, all supplied by the caller and kept in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchResultBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * The three TextViews are positional and the same type; passing them out of order compiles but
     * mixes up title, subtitle and footer.
     */
    public SearchResultBinding(@NonNull LinearLayout root, @NonNull ImageView coverImage,
        @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
        @NonNull TextView subtitleText, @NonNull TextView footerText) {
        this.root = root;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
