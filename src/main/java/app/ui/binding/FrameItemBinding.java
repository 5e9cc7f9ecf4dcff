/*
 * Binds a layout with a FrameLayout root holding an ImageView and three TextViews. bind first
 * casts the root and then requires the image and each text view to be found by id. It throws
 * NullPointerException with the resource name of the first missing id, and contentFrame and root
 * end up as the same FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * 框布局绑定。
 */
public final class FrameItemBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * bind sets this to the same object as root, so changes made through either field affect one
     * view.
     */
    public final FrameLayout contentFrame;

    public final ImageView image;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public FrameItemBinding(FrameLayout rootView,
                            FrameLayout root_FrameScreenInclude,
                            ImageView image,
                            TextView titleText,
                            TextView subtitleText,
                            TextView countText) {
        this.root = rootView;
        this.contentFrame = root_FrameScreenInclude;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FrameItemBinding bind(View rootView) {
        // This early cast makes a root that is not a FrameLayout fail with ClassCastException
        // before any child lookup, so the second cast of the same object at the end cannot fail.
        FrameLayout root_FrameScreenInclude = (FrameLayout) rootView;
        ImageView image = rootView.findViewById(2131231039);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231039)));
        }
        TextView titleText = rootView.findViewById(2131231857);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231857)));
        }
        TextView subtitleText = rootView.findViewById(2131231866);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231866)));
        }
        // Lookups run image, title, subtitle, count, so when several views are missing only the
        // first one in that order is reported.
        TextView countText = rootView.findViewById(2131231900);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231900)));
        }
        return new FrameItemBinding((FrameLayout) rootView, root_FrameScreenInclude, image, titleText, subtitleText, countText);
    }
}
