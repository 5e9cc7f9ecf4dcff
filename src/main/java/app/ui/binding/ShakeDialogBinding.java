/*
 * Inflates a dialog layout that contains a shake widget and binds its views. inflate looks up
 * seven child ids in a fixed order and stops at the first one missing. It throws a
 * NullPointerException that names that id; otherwise it wraps the inflated RelativeLayout root.
 * Two of the looked-up views are passed to the constructor but not exposed as fields, yet they
 * still must exist for inflation to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iBookStar.R;
import com.ixnovel.comic.mvvm.view.widget.ShakeView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShakeDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ShakeView shakeView;

    public ShakeDialogBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout contentLayout,
        @NonNull ImageView closeImage, @NonNull ImageView spareImage, @NonNull LinearLayout spareLayout,
        @NonNull TextView titleText, @NonNull TextView messageText, @NonNull ShakeView shakeView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.shakeView = shakeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root is returned detached and carries
     * no layout params from a container; the caller must add it to a window or parent.
     */
    @NonNull
    public static ShakeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(2131427414, null, false);
        int id;
        missingId: {
            // id is set before each lookup so that a later break leaves it naming the view that
            // was not found.
            id = 2131230831;
            RelativeLayout contentLayout = view.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            // This id comes from the imported R class; the others are literal values.
            id = R.id.iv_close;
            ImageView closeImage = view.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = 2131231044;
            // Required for success even though no field keeps it: a layout without this ImageView
            // makes inflate throw.
            ImageView spareImage = view.findViewById(id);
            if (spareImage == null) {
                break missingId;
            }

            id = 2131231502;
            LinearLayout spareLayout = view.findViewById(id);
            if (spareLayout == null) {
                break missingId;
            }

            id = 2131231506;
            TextView titleText = view.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131231601;
            TextView messageText = view.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = 2131231655;
            // The lookup's type is inferred as ShakeView, so a different view class at this id
            // fails with ClassCastException instead of the missing-view error.
            ShakeView shakeView = view.findViewById(id);
            if (shakeView == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups pass; a top view that is not a
            // RelativeLayout throws ClassCastException here.
            return new ShakeDialogBinding((RelativeLayout) view, contentLayout, closeImage,
                spareImage, spareLayout, titleText, messageText, shakeView);
        }
        // Reached only by a break; getResourceName converts the failed id to a readable name for
        // the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
