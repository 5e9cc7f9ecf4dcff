/*
 * Handles a tap on a checkout counter item. It marks that position as selected in the host
 * dialog's adapter and stores the counter's type, parsed as an integer, as the dialog's selected
 * type.
 */
package app.checkout.dialog;

import android.view.View;

import com.ixnovel.comic.mvvm.model.bean.CheckoutCounter;

import app.base.ui.BaseAdapter;
import app.ui.binding.ItemImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CheckoutCounterSelector implements BaseAdapter.OnItemClickListener {

    public final CheckoutDialog host;

    public CheckoutCounterSelector(CheckoutDialog checkoutDialog) {
        this.host = checkoutDialog;
    }

    @Override
    public void onItemClick(View view, Object binding, Object data, int position) {
        ItemImageBinding itemImageBinding = (ItemImageBinding) binding;
        CheckoutCounter checkoutCounter = (CheckoutCounter) data;
        Intrinsics.checkNotNullParameter(itemImageBinding, "binding");
        Intrinsics.checkNotNullParameter(checkoutCounter, "data");
        host.adapter.select(position);
        CheckoutDialog checkoutDialog = host;
        String type = checkoutCounter.getType();
        Intrinsics.checkNotNull(type);
        // The type must be a non-null decimal integer. A null type fails the check above, and
        // other text makes parseInt throw NumberFormatException. In both cases the adapter has
        // already moved its selection.
        checkoutDialog.selectedType = Integer.parseInt(type);
    }

}
