package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

/**
 * The profile page (activity_set_up_edit): avatar, name, sex, back and save.
 */
public final class SetUpEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView tvSex;

    public SetUpEditBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl, @NonNull ImageView ivBack,
            @NonNull TextView tvSave, @NonNull ImageView ivAvatar, @NonNull EditText etName, @NonNull TextView tvSex) {
        this.rootView = rootView;
        this.fl = fl;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.ivAvatar = ivAvatar;
        this.etName = etName;
        this.tvSex = tvSex;
    }

    @NonNull
    public static SetUpEditBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_set_up_edit, null, false);
        return new SetUpEditBinding((LinearLayout) root, root.findViewById(R.id.fl), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.tv_save), root.findViewById(R.id.iv_avatar), root.findViewById(R.id.et_name),
                root.findViewById(R.id.tv_sex));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
