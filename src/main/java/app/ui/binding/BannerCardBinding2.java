package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a Banner with its backdrop view and four text views under a LinearLayout root. Every field
 * is final and is set once by the constructor.
 */
public final class BannerCardBinding2 implements ViewBinding {
    public final LinearLayout root;

    public final Banner banner;

    public final BannerBackdropView backdrop;

    public final TextView title;

    public final TextView subtitle;

    public final TextView description;

    public final TextView footer;

    public BannerCardBinding2(LinearLayout root, Banner banner,
                              BannerBackdropView backdrop, TextView title,
                              TextView subtitle, TextView description, TextView footer) {
        this.root = root;
        this.banner = banner;
        this.backdrop = backdrop;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.footer = footer;
    }

    /**
     * Returns the root passed in, unchanged.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
