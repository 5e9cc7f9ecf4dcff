/*
 * Binds an edit form with a LinearLayout root holding a ConstraintLayout row, two EditTexts, a
 * FrameLayout, an ImageView, a RoundImageView and three TextViews. inflate builds the view tree
 * from a layout resource and fills the fields with findViewById lookups, passing null for three
 * slots. getRoot returns the inflated LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;
import com.melvitix.tools.widget.RoundImageView;

/**
 * 编辑表单布局绑定。
 */
public final class EditFormBinding implements ViewBinding {
    public final LinearLayout root;

    public final ConstraintLayout sexRow;

    public final EditText etName;

    public final EditText contentInput;

    public final FrameLayout fl;

    public final ImageView ivBack;

    public final RoundImageView ivAvatar;

    public final TextView tvSave;

    public final TextView tvSex;

    public final TextView footer;

    public EditFormBinding(LinearLayout root,
                           ConstraintLayout sexRow,
                           EditText etName,
                           EditText contentInput,
                           FrameLayout fl,
                           ImageView ivBack,
                           ImageView iconRight,
                           RoundImageView ivAvatar,
                           TextView tvSave,
                           TextView tvSex,
                           TextView footer) {
        this.root = root;
        this.sexRow = sexRow;
        this.etName = etName;
        this.contentInput = contentInput;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvSave = tvSave;
        this.tvSex = tvSex;
        this.footer = footer;
    }

    /**
     * Inflates activity_set_up_edit (the profile): back and save, the avatar, the name and the
     * sex row; the second input and the footer are not laid out.
     */
    public static EditFormBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // unattached and with no parent layout params; the cast then requires that root to be a
        // LinearLayout.
        View v = inflater.inflate(R.layout.activity_set_up_edit, null, false);
        // Unlike the bind methods in this package, these lookups are not checked, so an id absent
        // from the layout leaves its field null instead of throwing. contentInput and footer are
        // always null after inflate.
        return new EditFormBinding((LinearLayout) v, v.findViewById(R.id.cl_sex), v.findViewById(R.id.et_name), null,
                v.findViewById(R.id.fl), v.findViewById(R.id.iv_back), null, v.findViewById(R.id.iv_avatar),
                v.findViewById(R.id.tv_save), v.findViewById(R.id.tv_sex), null);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
