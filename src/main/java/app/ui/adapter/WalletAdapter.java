/*
 * Binds pay items into wallet rows. Each row shows a note only for first-purchase items, a tier
 * image picked by position, the title prefixed with x, and the price with trailing zeros dropped.
 * Every bind also attaches a fresh PayItemClickListener built from this adapter, the row binding,
 * the item and its position.
 */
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
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class WalletAdapter extends BaseAdapter {
    @Override
    public ViewBinding bindingOf(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        FrameItemBinding bind = FrameItemBinding.bind(view);
        Intrinsics.checkExpressionValueIsNotNull(bind, "ItemWalletBinding.bind(view)");
        return bind;
    }

    public WalletAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflateLayout = layoutInflater.inflate(2131427486, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflateLayout);
        }
        FrameItemBinding bind = FrameItemBinding.bind(inflateLayout);
        Intrinsics.checkExpressionValueIsNotNull(bind, "ItemWalletBinding.inflat…er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        FrameItemBinding frameItemBinding = (FrameItemBinding) viewBinding;
        PayItem payItem = (PayItem) obj;
        Intrinsics.checkParameterIsNotNull(frameItemBinding, "binding");
        Intrinsics.checkParameterIsNotNull(payItem, "payItem");
        // Only a first-recharge item shows subtitleText, with its centre info.
        if (payItem.is_first() == 1) {
            TextView firstView = frameItemBinding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(firstView, "binding.tvFirst");
            firstView.setText(payItem.getCenter_info());
            TextView firstViewToHide = frameItemBinding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(firstViewToHide, "binding.tvFirst");
            firstViewToHide.setVisibility(View.VISIBLE);
        } else {
            // The else branch hides the note explicitly, so a binding that was earlier bound to a
            // first item does not keep showing it.
            TextView firstView = frameItemBinding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(firstView, "binding.tvFirst");
            firstView.setVisibility(View.GONE);
        }
        // toPlainString keeps 100 as 100 where stripTrailingZeros alone would print 1E+2. A
        // non-numeric price makes the BigDecimal constructor throw NumberFormatException, which
        // bindItem does not catch.
        String price = payItem.getPrice();
        // A null price shows as 0; "6.00" shows as 6.
        String priceValue = price != null ? new java.math.BigDecimal(price).stripTrailingZeros().toPlainString() : "0";
        // True for every position inside items, so every such row gets an image. Positions 0 to 5
        // each have their own, and from 6 on the sixth image repeats.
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
        // Shown as x plus the title, e.g. title 60 gives x60; if getTitle returns null the text
        // reads xnull.
        StringBuilder newBuilderWith = StringHelper.newBuilderWith("x");
        newBuilderWith.append(payItem.getTitle());
        String sb = newBuilderWith.toString();
        TextView countView = frameItemBinding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(countView, "binding.tvCount");
        countView.setText(sb);
        TextView priceView = frameItemBinding.countText;
        Intrinsics.checkExpressionValueIsNotNull(priceView, "binding.tvPrice");
        priceView.setText(String.valueOf(priceValue));
        // setOnClickListener replaces the listener from any earlier bind, so a click always
        // carries the latest item and position.
        frameItemBinding.root.setOnClickListener(new PayItemClickListener(this, frameItemBinding, payItem, i));
    }
}
