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

/**
 * listView keeps its SpaceRecyclerView type so callers can reach that class's own methods without
 * casting. gridView stays a plain RecyclerView.
 */
public final class ScrollableListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final LinearLayout filterBar;
    @NonNull
    public final LinearLayout sortBar;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final SpaceRecyclerView listView;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView loadingImage;

    /**
     * Parameter order differs from field order. Arguments of the same type, such as the four
     * LinearLayouts, can be swapped without a compile error.
     */
    public ScrollableListBinding(@NonNull RelativeLayout root, @NonNull ImageView spareImage,
        @NonNull ImageView backgroundImage, @NonNull LinearLayout topBar,
        @NonNull LinearLayout filterBar, @NonNull LinearLayout sortBar,
        @NonNull LinearLayout bottomBar, @NonNull SpringScrollView scrollView,
        @NonNull SpaceRecyclerView listView, @NonNull RecyclerView gridView,
        @NonNull SpringLayout springLayout, @NonNull TextView spareText,
        @NonNull TextView titleText, @NonNull TextView emptyText, @NonNull ImageView loadingImage) {
        // There are no null checks here. A null argument surfaces only when its field is first
        // used.
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.topBar = topBar;
        this.filterBar = filterBar;
        this.sortBar = sortBar;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;
        this.listView = listView;
        this.gridView = gridView;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.emptyText = emptyText;
        this.loadingImage = loadingImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
