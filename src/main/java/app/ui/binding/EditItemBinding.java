/*
 * Holds the views of an input row with a ConstraintLayout root: an EditText, a FrameLayout, two
 * ImageViews, three LinearLayouts and two TextViews. It has no bind or inflate method, so callers
 * construct it from views they have already found. getRoot returns the ConstraintLayout passed
 * first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 编辑项布局绑定。
 */
public final class EditItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EditText et;

    public final FrameLayout fl;

    public final ImageView icon;

    public final ImageView ivClear;

    public final LinearLayout leftBox;

    public final LinearLayout rightBox;

    public final LinearLayout bottomBox;

    public final TextView tvProtocol;

    public final TextView tvSend;

    /**
     * Several parameters share a type: three LinearLayout and three TextView. Argument order alone
     * decides which view becomes leftBox, rightBox, bottomBox, tvProtocol and tvSend.
     */
    public EditItemBinding(ConstraintLayout rootView,
                           ConstraintLayout container,
                           EditText et,
                           FrameLayout fl,
                           ImageView icon,
                           ImageView ivClear,
                           LinearLayout leftBox,
                           LinearLayout rightBox,
                           LinearLayout bottomBox,
                           TextView labelVisual,
                           TextView tvProtocol,
                           TextView tvSend) {
        // Fields are assigned straight from the arguments with no null checks, and because they
        // are final they stay tied to these views for the binding's lifetime.
        this.root = rootView;
        this.et = et;
        this.fl = fl;
        this.icon = icon;
        this.ivClear = ivClear;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.bottomBox = bottomBox;
        this.tvProtocol = tvProtocol;
        this.tvSend = tvSend;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
