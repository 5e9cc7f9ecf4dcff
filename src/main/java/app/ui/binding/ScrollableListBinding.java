/*
 * Holds typed references for a RelativeLayout screen with top and filter bars, a spring scroll
 * view, a spacing-aware list, a second RecyclerView, a spring layout, texts and a loading image.
 * It does no inflation or lookup. The constructor takes fifteen views from its caller and copies
 * them into fields whose names often differ from the parameters that feed them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class ScrollableListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final LinearLayout filterBar;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final SpringScrollView nsvNull;
    /**
     * Typed as SpaceRecyclerView rather than plain RecyclerView, so callers can use that
     * subclass's own API without casting.
     */
    @NonNull
    public final SpaceRecyclerView rv;
    @NonNull
    public final RecyclerView rvLike;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView tvCheckAll;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView loadingImage;

    /**
     * Field names do not match parameter names. backgroundImage goes to iconImage, sortBar to
     * llBottom, bottomBar to llLike and scrollView to nsvNull. listView goes to rv, gridView to
     * rvLike, titleText to tvCheckAll and emptyText to hintText. spareImage and spareText occupy
     * the first ImageView and TextView slots, so each real view sits one position later than its
     * type group starts.
     */
    public ScrollableListBinding(@NonNull RelativeLayout root, @NonNull ImageView spareImage,
        @NonNull ImageView backgroundImage, @NonNull LinearLayout topBar,
        @NonNull LinearLayout filterBar, @NonNull LinearLayout sortBar,
        @NonNull LinearLayout bottomBar, @NonNull SpringScrollView scrollView,
        @NonNull SpaceRecyclerView listView, @NonNull RecyclerView gridView,
        @NonNull SpringLayout springLayout, @NonNull TextView spareText,
        @NonNull TextView titleText, @NonNull TextView emptyText, @NonNull ImageView loadingImage) {
        this.root = root;
        this.iconImage = backgroundImage;
        this.topBar = topBar;
        this.filterBar = filterBar;
        this.llBottom = sortBar;
        this.llLike = bottomBar;
        this.nsvNull = scrollView;
        this.rv = listView;
        this.rvLike = gridView;
        this.springLayout = springLayout;
        this.tvCheckAll = titleText;
        this.hintText = emptyText;
        this.loadingImage = loadingImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer RelativeLayout that callers attach; the bars, lists and texts are
        // expected beneath it.
        return root;
    }

}
