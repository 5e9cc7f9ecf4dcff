/*
 * Builds a centered payment-counter picker with a RecyclerView of CheckoutCounter rows, a price
 * line, a title, a close button and a confirm button, both buttons handled by this object's
 * onClick. Callers fill it through setCounters, setPrice and setTitle and register a Callback.
 * Confirm passes selectedType and payUrl to that callback unless the previous accepted confirm was
 * within 5 seconds, in which case a toast is shown instead. Row choices in the adapter go to a
 * CheckoutCounterSelector built around this dialog.
 */
package app.checkout.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.iBookStar.R;
import com.ixnovel.comic.mvvm.model.bean.CheckoutCounter;

import java.util.List;

import app.activity.bridge.AdSlotIds;
import app.activity.bridge.StringDecoder;
import app.activity.bridge.ToastUtils;
import app.analytics.ClickReporter;
import app.ui.adapter.CashierDeskAdapter;
import app.ui.binding.SearchResultBinding;
import app.ui.dialog.DialogBuilder;

/**
 * 收银台选择弹窗。
 */
public final class CheckoutDialog implements View.OnClickListener {
    public final Activity activity;
    public final SearchResultBinding binding;
    public final DialogBuilder dialog;
    public final CashierDeskAdapter adapter;
    /**
     * May be null; a confirm click then still updates the throttle time but reaches no one.
     */
    public Callback callback;

    /** 选中的支付类型 */
    public int selectedType = -1;
    public String payUrl;

    /**
     * Throws NullPointerException naming the first missing view if any of the five views is
     * absent; missingId is advanced before each lookup to name it.
     */
    public CheckoutDialog(Activity activity) {
        this.activity = activity;
        //初始化
        View root = LayoutInflater.from(activity).inflate(2131427420, null, false);
        int missingId = 2131231043;
        ImageView closeView = root.findViewById(2131231043);
        if (closeView != null) {
            missingId = 2131231639;
            RecyclerView recyclerView = root.findViewById(2131231639);
            if (recyclerView != null) {
                missingId = 2131231855;
                TextView confirmView = root.findViewById(2131231855);
                if (confirmView != null) {
                    missingId = 2131231900;
                    TextView priceView = root.findViewById(2131231900);
                    if (priceView != null) {
                        missingId = R.id.tv_title;
                        TextView titleView = root.findViewById(R.id.tv_title);
                        if (titleView != null) {
                            LinearLayout layout = (LinearLayout) root;
                            this.binding = new SearchResultBinding(layout, closeView, recyclerView, confirmView,
                                    priceView, titleView);
                            CashierDeskAdapter adapter = new CashierDeskAdapter(activity);
                            this.adapter = adapter;
                            recyclerView.setAdapter(adapter);
                            // Orientation 1 is vertical and the list is not reversed; item
                            // animations are turned off.
                            recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                            recyclerView.setItemAnimator(null);
                            final DialogBuilder dialog = new DialogBuilder(activity, layout, Gravity.CENTER);
                            dialog.setSize(true, false);
                            dialog.cancelable = false;
                            dialog.apply();
                            this.dialog = dialog;
                            // Set once the adapter is attached to the list; row selections reach
                            // this dialog through the selector.
                            adapter.listener = new CheckoutCounterSelector(this);
                            //设置点击监听器
                            closeView.setOnClickListener(this);
                            confirmView.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public interface Callback {
        void onSelect(int type, String url);
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        ClickReporter.reportViewClick(v);
        // Only the close and confirm views are given this listener; any other id does nothing.
        int id = v.getId();
        if (id == 2131231043) {
            dialog.dismiss();
        } else if (id == 2131231855) {
            // 距上次点击不超过 5 秒时不再继续，只提示
            long currentTimeMillis = System.currentTimeMillis();
            // AdSlotIds.adSlotId holds the time of the last accepted confirm and is shared by
            // every CheckoutDialog. Example: a confirm at 10000 ms proceeds and stores 10000; one
            // at 13000 is within 5000 and is blocked without updating, so one at 15500 is 5500
            // later and proceeds.
            long lastTime = AdSlotIds.adSlotId;
            boolean shouldProceed = true;
            // Zero means no confirm has been accepted yet, so the first click always proceeds.
            if (lastTime == 0L) {
                AdSlotIds.adSlotId = currentTimeMillis;
            } else {
                if (currentTimeMillis - lastTime <= 5000L) {
                    shouldProceed = false;
                }
                if (shouldProceed) {
                    AdSlotIds.adSlotId = currentTimeMillis;
                }
            }
            if (shouldProceed) {
                Callback callback = this.callback;
                if (callback != null) {
                    callback.onSelect(selectedType, payUrl);
                }
            } else {
                // The warning comes from a string resource and passes through StringDecoder before
                // the toast; a null string shows an empty toast.
                String warningMsg = activity.getResources().getString(2131689580);
                String decodedMsg = warningMsg != null ? StringDecoder.unscrambleWithSalt(warningMsg, "") : "";
                ToastUtils.showGlobalToast(activity, decodedMsg);
            }
        }
    }

    /**
     * 设置价格
     *
     * @param price price
     */
    public final void setPrice(String price) {
        binding.subtitleText.setText(price);
    }

    /**
     * 如果弹窗正在显示则关闭
     */
    public final void dismissIfShowing() {
        // Guarded so calling this on a closed dialog does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public final void setTitle(String title) {
        binding.footerText.setText(title);
    }

    /**
     * 设置收银台
     *
     * @param counters counters
     */
    public final void setCounters(List<CheckoutCounter> counters) {
        boolean isEmpty;
        // A null list leaves the adapter and selectedType untouched. An empty list replaces the
        // items but keeps the previous selectedType, which is -1 if nothing was selected before.
        if (counters != null) {
            adapter.setItems(counters);
        }
        if (counters != null && !counters.isEmpty()) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        // Preselects the first row and takes its type as the payment type. The type string must be
        // an integer: "2" gives 2, while a non-numeric type throws NumberFormatException.
        if (!isEmpty) {
            adapter.select(0);
            String type = counters.get(0).getType();
            selectedType = Integer.parseInt(type);
        }
    }

}
