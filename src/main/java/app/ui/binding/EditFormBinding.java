package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

/**
 * 编辑表单布局绑定。
 */
public final class EditFormBinding implements ViewBinding {
    /**
     * Holds the views of an edit form under a LinearLayout root. Every field is final and set
     * once.
     */
    public final LinearLayout root;

    public final ConstraintLayout container;

    public final EditText titleInput;

    public final EditText contentInput;

    public final FrameLayout frame;

    public final ImageView avatar;

    public final RoundImageView photo;

    public final TextView subtitle;

    public final TextView timeLabel;

    public final TextView footer;

    /**
     * Parameters are positional, and several share a type: two EditText and three TextView.
     * Swapping same-typed arguments still compiles and silently puts views in the wrong fields.
     */
    public EditFormBinding(LinearLayout root,
                           ConstraintLayout container,
                           EditText titleInput,
                           EditText contentInput,
                           FrameLayout frame,
                           ImageView avatar,
                           ImageView iconRight,
                           RoundImageView photo,
                           TextView subtitle,
                           TextView timeLabel,
                           TextView footer) {
        this.root = root;
        this.container = container;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.frame = frame;
        this.avatar = avatar;
        this.photo = photo;
        this.subtitle = subtitle;
        this.timeLabel = timeLabel;
        this.footer = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
