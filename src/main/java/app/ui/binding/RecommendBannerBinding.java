/*
 * Groups a banner section's existing views for the code that fills them. Unlike the dialog
 * bindings it has no inflate, so whoever builds it must create or find the views first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a Banner with its backdrop view, the shown entry's author, book name and description, and
 * the section's title under a LinearLayout root. Every field is final and is set once by the
 * constructor.
 */
public final class RecommendBannerBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Banner and BannerBackdropView come from com.melvitix.tools.widget.banner; this class only
     * holds them and sets nothing on them.
     */
    public final Banner banner;

    public final BannerBackdropView backdrop;

    public final TextView author;

    public final TextView bookName;

    public final TextView description;

    public final TextView sectionTitle;

    /**
     * Arguments are stored without null checks, so a missing view ends up as a null field.
     */
    public RecommendBannerBinding(LinearLayout root, Banner banner,
                              BannerBackdropView backdrop, TextView author,
                              TextView bookName, TextView description, TextView sectionTitle) {
        this.root = root;
        this.banner = banner;
        this.backdrop = backdrop;
        this.author = author;
        this.bookName = bookName;
        this.description = description;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Returns the root passed in, unchanged.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
