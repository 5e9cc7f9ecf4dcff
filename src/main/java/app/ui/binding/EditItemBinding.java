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
    /**
     * Views of a single edit row under a ConstraintLayout root. The constructor stores them
     * without checks.
     */
    public final ConstraintLayout root;

    public final EditText input;

    public final FrameLayout frame;

    public final ImageView icon;

    public final ImageView badge;

    public final LinearLayout leftBox;

    public final LinearLayout rightBox;

    public final LinearLayout bottomBox;

    public final TextView label;

    public final TextView hint;

    /**
     * Several parameters share a type: three LinearLayout and three TextView. Argument order alone
     * decides which view becomes leftBox, rightBox, bottomBox, label and hint.
     */
    public EditItemBinding(ConstraintLayout rootView,
                           ConstraintLayout container,
                           EditText input,
                           FrameLayout frame,
                           ImageView icon,
                           ImageView badge,
                           LinearLayout leftBox,
                           LinearLayout rightBox,
                           LinearLayout bottomBox,
                           TextView labelVisual,
                           TextView label,
                           TextView hint) {
        this.root = rootView;
        this.input = input;
        this.frame = frame;
        this.icon = icon;
        this.badge = badge;
        this.leftBox = leftBox;
        this.rightBox = rightBox;
        this.bottomBox = bottomBox;
        this.label = label;
        this.hint = hint;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
