/*
 * Item click handler for the wallet's pay-option list. When the activity's payReady is set, it
 * stores the tapped PayItem as selectedItem and fills the activity's checkout dialog with a title,
 * the price and the item id. It then shows the dialog. Otherwise it opens login through
 * LoginAuthLauncher. Each dialog step re-reads checkoutDialog and skips it when null.
 */
package app.activity.ads;

import android.view.View;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;

import app.activity.bridge.LoginAuthLauncher;
import app.activity.bridge.StringDecoder;
import app.checkout.dialog.CheckoutDialog;
import app.ui.binding.FrameItemBinding;
import app.base.ui.BaseAdapter;
import kotlin.jvm.internal.Intrinsics;

final public class WalletPayItemBinder implements BaseAdapter.OnItemClickListener {

    public final WalletActivity activity;
    public WalletPayItemBinder(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object itemBinding, Object item, int position) {
        // The casts expect the adapter to pass a FrameItemBinding and a PayItem; other types throw
        // ClassCastException before the null checks.
        FrameItemBinding binding = (FrameItemBinding) itemBinding;
        PayItem data = (PayItem) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(data, "data");
        if (activity.payReady != null) {
            activity.selectedItem = data;
            String string = activity.getString(R.string.coin);
            // The title is the item title followed by the decoded coin label; a null title appears
            // as the text "null".
            StringBuilder stringBuilder = new StringBuilder(data.getTitle()
                    + (string != null ? StringDecoder.unscrambleWithSalt(string, "") : ""));
            PayItem payItem = activity.selectedItem;
            // First-purchase items (is_first == 1) get "+" and center_info appended, so title
            // "100" with label L and bonus B reads "100L+B"; a null center_info appends "null".
            if (payItem != null && payItem.is_first() == 1) {
                PayItem item2;
                stringBuilder.append("+");
                item2 = activity.selectedItem;
                stringBuilder.append(item2 != null ? item2.getCenter_info() : null);
            }
            CheckoutDialog checkoutDialog = activity.checkoutDialog;
            if (checkoutDialog != null) {
                checkoutDialog.setTitle(stringBuilder.toString());
            }
            checkoutDialog = activity.checkoutDialog;
            if (checkoutDialog != null) {
                checkoutDialog.setPrice((payItem = activity.selectedItem) != null ? payItem.getPrice() : null);
            }
            checkoutDialog = activity.checkoutDialog;
            if (checkoutDialog != null) {
                payItem = activity.selectedItem;
                // The item id is stored in the dialog's payUrl field.
                checkoutDialog.payUrl = (payItem != null ? payItem.getId() : null);
            }
            checkoutDialog = activity.checkoutDialog;
            if (checkoutDialog != null) {
                checkoutDialog.dialog.show();
            }
        } else {
            // With payReady null, no item is selected and the checkout dialog is left untouched.
            LoginAuthLauncher.INSTANCE.openLoginAuth(activity);
        }
    }
}
