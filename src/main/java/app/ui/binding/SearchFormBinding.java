/*
 * Binds a form with a ConstraintLayout root holding two EditTexts, a FrameLayout, two ImageViews
 * and two TextViews. inflate builds the view tree from a layout resource and fills each field with
 * an unchecked findViewById lookup. getRoot returns the inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnovel.comic.R;

/**
 * 搜索表单布局绑定。
 */
public final class SearchFormBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final EditText etMobile;

    public final EditText etVerifyCode;

    public final FrameLayout fl;

    public final ImageView iconLeft;

    public final ImageView ivMobileClear;

    public final TextView tvFinish;

    public final TextView tvResend;

    /**
     * etMobile and etVerifyCode are both EditText, and iconLeft and ivMobileClear are both
     * ImageView. Swapping either pair compiles and mislabels the fields.
     */
    public SearchFormBinding(ConstraintLayout rootView,
                             ConstraintLayout container,
                             EditText etMobile,
                             EditText etVerifyCode,
                             FrameLayout fl,
                             ImageView iconLeft,
                             ImageView ivMobileClear,
                             TextView tvFinish,
                             TextView tvResend) {
        this.root = rootView;
        this.etMobile = etMobile;
        this.etVerifyCode = etVerifyCode;
        this.fl = fl;
        this.iconLeft = iconLeft;
        this.ivMobileClear = ivMobileClear;
        this.tvFinish = tvFinish;
        this.tvResend = tvResend;
    }

    /**
     * Inflates activity_safe_bind_mobile, the bind-mobile screen (SafeBindMobileActivity).
     */
    public static SearchFormBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached. That
        // root is passed both as rootView and as container, so it must be a ConstraintLayout or
        // the cast throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_safe_bind_mobile, null, false);
        // No lookup is checked, so an id missing from the layout leaves that field null instead of
        // throwing as the bind methods do. A view of the wrong type throws ClassCastException at
        // this call.
        return new SearchFormBinding((ConstraintLayout) root, (ConstraintLayout) root, root.findViewById(R.id.etMobile),
                root.findViewById(R.id.etVerifyCode), root.findViewById(R.id.fl), root.findViewById(R.id.iconLeft),
                root.findViewById(R.id.ivMobileClear), root.findViewById(R.id.tvFinish), root.findViewById(R.id.tvResend));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
