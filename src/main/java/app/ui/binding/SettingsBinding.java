package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

/**
 * Holds direct references to the settings layout's views, so callers reach them without repeated
 * findViewById lookups. Every field is final and set once in the constructor.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout container;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView avatar;
    public final ConstraintLayout itemLayout;
    public final TextView summaryText;
    public final TextView valueText;
    public final Switch toggle;
    public final RoundImageView coverImage;
    public final ConstraintLayout bottomLayout;
    public final View divider;
    public final ConstraintLayout footerLayout;

    /**
     * Arguments are matched by position, not name. Swapping two views of the same type, such as
     * the four TextViews, still compiles but wires the wrong widget.
     */
    public SettingsBinding(LinearLayout root, ConstraintLayout contentLayout, ConstraintLayout headerLayout, ConstraintLayout itemLayout, ConstraintLayout bottomLayout,
                          ConstraintLayout footerLayout, FrameLayout container, ImageView avatar, ImageView secondImage, ImageView thirdImage,
                          RoundImageView coverImage, Switch toggle, TextView titleText, TextView subtitleText, TextView summaryText, TextView valueText,
                          View divider) {
        
        this.root = root;
        this.container = container;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
        this.itemLayout = itemLayout;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.toggle = toggle;
        this.coverImage = coverImage;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.footerLayout = footerLayout;
        
    }

    /**
     * Returns the outermost LinearLayout, the view to attach to a parent or window.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
