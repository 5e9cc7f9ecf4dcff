/*
 * Binds a plain string to a home recommend item whose layout root is a single text view, wrapping
 * that view in a DualTextBinding and showing the string as its text.
 */
package app.home.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.ui.BaseBinder;
import app.ui.binding.DualTextBinding;

import com.ixnovel.comic.R;

import org.jetbrains.annotations.NotNull;

public final class RecommendBottomItem extends BaseBinder {

    public RecommendBottomItem(@NotNull String data) {
        super(data);
    }

    /**
     * Needs getBinding() to return the DualTextBinding built by createBinding, or the cast fails.
     */
    @Override
    public void initView() {
        ((DualTextBinding) getBinding()).tv.setText((CharSequence) data);
    }

    @NotNull
    @Override
    public ViewBinding createBinding(@NotNull final View view) {
        // The item's root view is the text view itself
        final TextView textView = (TextView) view;
        final DualTextBinding instance = new DualTextBinding(textView, textView);
        return instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_recommend_bottom;
    }
}
