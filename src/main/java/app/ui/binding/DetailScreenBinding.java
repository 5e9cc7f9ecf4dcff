/*
 * Holds the views of a screen with a FrameLayout root: an AppBarLayout, a ConstraintLayout, an
 * EditText, three more FrameLayouts, four ImageViews, a LinearLayout, a RelativeLayout, a
 * RecyclerView, a SpringLayout, a TagView, seven TextViews and two plain views. There is no bind
 * or inflate method, so the constructor is the only way in, and the caller must pass it views that
 * are already found. getRoot returns the FrameLayout the constructor was given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

/**
 * 详情页布局绑定。
 */
public final class DetailScreenBinding implements ViewBinding {
    public final FrameLayout root;

    public final AppBarLayout appBar;

    public final ConstraintLayout content;

    public final EditText searchInput;

    public final FrameLayout headerFrame;

    public final FrameLayout footerFrame;

    public final FrameLayout overlayFrame;

    public final ImageView coverImage;

    public final ImageView avatar;

    public final ImageView bannerImage;

    public final ImageView iconImage;

    public final LinearLayout toolbarLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView recycler;

    public final SpringLayout springLayout;

    public final TagView tagView;

    public final TextView titleText;

    public final TextView authorText;

    public final TextView dateText;

    public final TextView countText;

    public final TextView statusText;

    public final TextView moreText;

    public final TextView bottomText;

    public final View lineTop;

    public final View lineBottom;

    /**
     * Seven TextView arguments follow one another, as do four ImageView and five FrameLayout ones,
     * so the compiler cannot catch two of them swapped; position alone decides which field each
     * view lands in. Nothing is checked for null.
     */
    public DetailScreenBinding(FrameLayout root,
                               AppBarLayout appBar,
                               ConstraintLayout content,
                               ConstraintLayout listItem,
                               EditText searchInput,
                               FrameLayout root_DetailScreenInclude,
                               FrameLayout headerFrame,
                               FrameLayout footerFrame,
                               FrameLayout overlayFrame,
                               ImageView coverImage,
                               ImageView avatar,
                               ImageView header_iv_bg,
                               ImageView iconImage,
                               LinearLayout toolbarLayout,
                               LinearLayout content_ll,
                               RelativeLayout emptyLayout,
                               RecyclerView recycler,
                               SpringLayout springLayout,
                               TagView tagView,
                               TextView titleText,
                               TextView authorText,
                               TextView dateText,
                               TextView countText,
                               TextView statusText,
                               TextView moreText,
                               TextView bottomText,
                               View lineTop,
                               View lineBottom) {
        // Each field is written once here and is final, so a binding never points at a different
        // view later; a new view tree needs a new binding.
        this.root = root;
        this.appBar = appBar;
        this.content = content;
        this.searchInput = searchInput;
        this.headerFrame = headerFrame;
        this.footerFrame = footerFrame;
        this.overlayFrame = overlayFrame;
        this.coverImage = coverImage;
        this.avatar = avatar;
        // bannerImage is filled from the header_iv_bg argument, the one ImageView parameter whose
        // name differs from its field.
        this.bannerImage = header_iv_bg;
        this.iconImage = iconImage;
        this.toolbarLayout = toolbarLayout;
        this.emptyLayout = emptyLayout;
        this.recycler = recycler;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.moreText = moreText;
        this.bottomText = bottomText;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
