/*
 * Holds typed references to a home screen's views: a Banner, a SpringLayout with a RecyclerView, a
 * DragFloatActionView, a card, images and texts. It has no factory, so the creator must find every
 * view and pass them all in one positional constructor call. getRoot returns the ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class HomeBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final FrameLayout container;
    public final DragFloatActionView floatAction;
    public final Banner banner;
    public final TextView footerText;
    public final SpringLayout springLayout;
    public final RecyclerView recyclerView;
    public final ImageView avatar;
    public final CardView cardView;
    public final TextView titleText;

    /**
     * icon and avatar are adjacent ImageView parameters, so passing them in the wrong order
     * compiles and silently swaps the fields. The same holds for footerText and titleText, which
     * are both TextView.
     */
    public HomeBinding2(ConstraintLayout root, Banner banner, TextView footerText, ConstraintLayout layout, CardView cardView,
                          DragFloatActionView floatAction, FrameLayout container, ImageView icon, ImageView avatar, LinearLayout linearLayout,
                          RecyclerView recyclerView, SpringLayout springLayout, TextView titleText) {
        
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.floatAction = floatAction;
        this.banner = banner;
        this.footerText = footerText;
        this.springLayout = springLayout;
        this.recyclerView = recyclerView;
        this.avatar = avatar;
        this.cardView = cardView;
        this.titleText = titleText;
        
    }

    @Override
    public View getRoot() {
        return root;
    }

}
