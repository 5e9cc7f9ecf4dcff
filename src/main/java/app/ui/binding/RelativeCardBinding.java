/*
 * Holds a RelativeLayout root with a FrameLayout, two ImageViews, a RoundImageView and three
 * TextViews as final fields. The caller supplies every view, so nothing is looked up here. getRoot
 * returns the RelativeLayout so the whole card can be attached as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class RelativeCardBinding implements ViewBinding {
    public final RelativeLayout root;

    public final FrameLayout frame;

    public final ImageView image;

    public final ImageView badge;

    public final RoundImageView avatar;

    public final TextView title;

    public final TextView subtitle;

    public final TextView summary;

    /**
     * Arguments are stored as given, with no null checks; callers must pass views that are already
     * inflated.
     */
    public RelativeCardBinding(RelativeLayout root, FrameLayout frame,
                               ImageView image, ImageView badge, RoundImageView avatar,
                               TextView title, TextView subtitle, TextView summary) {
        this.root = root;
        this.frame = frame;
        this.image = image;
        this.badge = badge;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
