/*
 * Holds typed references to the views of a detail page rooted at a ConstraintLayout. The views
 * include a spring scroll view, two RecyclerViews, a spring layout, header and footer panels, and
 * title, author, summary, date and count texts. Nothing is inflated or searched here. The
 * constructor receives twenty-four views from its caller and keeps the ones exposed as final
 * fields, so every field is only as correct as the argument order the caller used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class DetailPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout topFrame;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final FrameLayout bottomFrame;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ConstraintLayout headerPanel;
    @NonNull
    public final ConstraintLayout footerPanel;
    /**
     * A SpringScrollView rather than a plain scroll container, so scrolling here goes through that
     * widget's own nested-scrolling handling.
     */
    @NonNull
    public final SpringScrollView scrollView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final RecyclerView gridView;
    @NonNull
    public final SpringLayout springLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;

    /**
     * The long positional list interleaves views of the same type. headerImage comes just before
     * iconImage, spareLeft and spareRight sit between springLayout and titleText, and spareText1
     * sits between titleText and authorText. Shifting any argument by one still compiles but
     * stores the wrong view, so callers must match this order exactly.
     */
    public DetailPageBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout topFrame,
        @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
        @NonNull FrameLayout bottomFrame, @NonNull ImageView headerImage, @NonNull ImageView iconImage,
        @NonNull ImageView closeImage, @NonNull ImageView shareImage, @NonNull ConstraintLayout headerPanel,
        @NonNull ConstraintLayout footerPanel, @NonNull SpringScrollView scrollView,
        @NonNull RecyclerView listView, @NonNull RecyclerView gridView, @NonNull SpringLayout springLayout,
        @NonNull RelativeLayout spareLeft, @NonNull RelativeLayout spareRight, @NonNull TextView titleText,
        @NonNull TextView spareText1, @NonNull TextView authorText, @NonNull TextView summaryText,
        @NonNull TextView dateText, @NonNull TextView countText, @NonNull TextView spareText2) {
        this.root = root;
        this.topFrame = topFrame;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomFrame = bottomFrame;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.headerPanel = headerPanel;
        this.footerPanel = footerPanel;
        this.scrollView = scrollView;
        this.listView = listView;
        this.gridView = gridView;
        this.springLayout = springLayout;
        this.titleText = titleText;
        this.authorText = authorText;
        this.summaryText = summaryText;
        this.dateText = dateText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer ConstraintLayout; the caller attaches this view, and the panels,
        // frames and lists are found beneath it.
        return root;
    }

}
