/*
 * Binds a layout whose root is a CardView and exposes two ImageViews, a LinearLayout and a
 * TextView. bind finds the four children in order and throws NullPointerException naming the first
 * missing id's resource. It casts the root to CardView last, so a wrong root type shows up only
 * after all lookups pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 卡片布局绑定。
 */
public final class CardItemBinding2 implements ViewBinding {
    public final CardView root;

    public final ImageView coverImage;

    public final ImageView iconImage;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    /**
     * Makes no checks, so nulls passed in are stored as they are; code that builds this directly
     * rather than through bind must supply every view itself.
     */
    public CardItemBinding2(CardView rootView,
                            ImageView coverImage,
                            ImageView iconImage,
                            LinearLayout infoLayout,
                            TextView titleText) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * findViewById checks rootView itself as well as its descendants, so an id carried by the root
     * view would also match one of these lookups.
     */
    public static CardItemBinding2 bind(View rootView) {
        ImageView coverImage = rootView.findViewById(2131231021);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231021)));
        }
        ImageView iconImage = rootView.findViewById(2131231053);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231053)));
        }
        LinearLayout infoLayout = rootView.findViewById(2131231514);
        if (infoLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231514)));
        }
        TextView titleText = rootView.findViewById(2131231847);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131231847)));
        }
        return new CardItemBinding2((CardView) rootView, coverImage, iconImage, infoLayout, titleText);
    }
}
