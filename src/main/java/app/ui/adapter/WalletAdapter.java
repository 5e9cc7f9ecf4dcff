package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnovel.comic.mvvm.model.bean.PayItem;

import app.base.ui.BaseAdapter;
import app.ui.binding.FrameItemBinding;
import app.util.text.StringHelper;
import runtime.jvm.internal.ArgChecks;
import support.viewbinding.ViewBinding;

public final class WalletAdapter extends BaseAdapter {
    @Override
    public ViewBinding bindingOf(View view) {
        ArgChecks.checkParameterIsNotNull(view, "view");
        FrameItemBinding bind = FrameItemBinding.bind(view);
        ArgChecks.checkExpressionValueIsNotNull(bind, "ItemWalletBinding.bind(view)");
        return bind;
    }

    public WalletAdapter(Context context) {
        super(context, null, 2);
        ArgChecks.checkParameterIsNotNull(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflated with attachToRoot false and added by hand afterwards, so the returned view is
        // the item itself rather than the parent.
        View inflateLayout = StringHelper.inflateLayout(layoutInflater, "inflater", viewGroup, "parent", 2131427486, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflateLayout);
        }
        FrameItemBinding bind = FrameItemBinding.bind(inflateLayout);
        ArgChecks.checkExpressionValueIsNotNull(bind, "ItemWalletBinding.inflat…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        FrameItemBinding frameItemBinding = (FrameItemBinding) viewBinding;
        PayItem payItem = (PayItem) obj;
        ArgChecks.checkParameterIsNotNull(frameItemBinding, "binding");
        ArgChecks.checkParameterIsNotNull(payItem, "payItem");
        // Both branches end with subtitleText hidden. The first branch also sets its text.
        if (payItem.is_first() == 1) {
            TextView firstView = frameItemBinding.subtitleText;
            ArgChecks.checkExpressionValueIsNotNull(firstView, "binding.tvFirst");
            firstView.setText(payItem.getCenter_info());
            TextView firstViewToHide = frameItemBinding.subtitleText;
            ArgChecks.checkExpressionValueIsNotNull(firstViewToHide, "binding.tvFirst");
            firstViewToHide.setVisibility(8);
        } else {
            TextView firstView = frameItemBinding.subtitleText;
            ArgChecks.checkExpressionValueIsNotNull(firstView, "binding.tvFirst");
            firstView.setVisibility(8);
        }
        String price = payItem.getPrice();
        // A null price shows as 0. A price that is not an integer throws NumberFormatException out
        // of bindItem.
        int priceValue = price != null ? Integer.parseInt(price) : 0;
        // Only positions inside the item list get an image. Position 5 and every later one share
        // the same image.
        if (this.items.size() >= i + 1) {
            switch (i) {
                case 0:
                    frameItemBinding.image.setImageResource(2131492957);
                    break;
                case 1:
                    frameItemBinding.image.setImageResource(2131492958);
                    break;
                case 2:
                    frameItemBinding.image.setImageResource(2131492959);
                    break;
                case 3:
                    frameItemBinding.image.setImageResource(2131492960);
                    break;
                case 4:
                    frameItemBinding.image.setImageResource(2131492961);
                    break;
                case 5:
                    frameItemBinding.image.setImageResource(2131492962);
                    break;
                default:
                    frameItemBinding.image.setImageResource(2131492962);
                    break;
            }
        }
        // Title is shown with an "x" prefix, for example "x100".
        StringBuilder newBuilderWith = StringHelper.newBuilderWith("x");
        newBuilderWith.append(payItem.getTitle());
        String sb = newBuilderWith.toString();
        TextView countView = frameItemBinding.titleText;
        ArgChecks.checkExpressionValueIsNotNull(countView, "binding.tvCount");
        countView.setText(sb);
        TextView priceView = frameItemBinding.countText;
        ArgChecks.checkExpressionValueIsNotNull(priceView, "binding.tvPrice");
        priceView.setText(String.valueOf(priceValue));
        // A new click handler is created on every bind, holding this binding, item and position.
        frameItemBinding.frame.setOnClickListener(new PayItemClickListener(this, frameItemBinding, payItem, i));
    }
}
