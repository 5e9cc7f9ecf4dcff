/*
 * A list holder with no data of its own: it reports a layout resource chosen when it is built, and
 * wraps the inflated root LinearLayout in a LinearHolderBinding.
 */
package app.comic.comment.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.LinearHolderBinding;
import app.base.ui.BaseBinder;

public final class CommentReplyNullHolder extends BaseBinder {

    public int layoutRes;

    /**
     * Examples: defaultsMask 2 or 3 ignores the layoutRes argument and uses the built-in resource;
     * defaultsMask 0 or 1 keeps the argument.
     */
    public CommentReplyNullHolder(String value, int layoutRes, int defaultsMask) {
        super(null);
        // bit 2 of the mask means no layout was passed, so the default one is used
        this.layoutRes = (defaultsMask & 2) != 0 ? 2131427451 : layoutRes;
    }

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public void initView() {

    }

    @Override
    public ViewBinding createBinding(View view) {
        // The cast requires the inflated root of the layout to be a LinearLayout; any other view
        // type throws ClassCastException here.
        LinearLayout layout = (LinearLayout) view;
        LinearHolderBinding binding = new LinearHolderBinding(layout, layout);
        return binding;
    }
}
