/*
 * One instance serves one pay page: it builds its own CheckoutDialog, registers itself as that
 * dialog's callback, and keeps a PaymentHelper for the activity. load fills the page's adapter
 * with plans and the dialog with pay methods, in two independent requests. onSelect then closes
 * the dialog, creates an order and routes its data by payType. Every server call goes through
 * call, which subscribes on the io scheduler and delivers on the main thread.
 */
package app.checkout.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;
import com.melvitix.tools.bean.Bean;

import app.activity.bridge.PaymentHelper;
import app.activity.bridge.ToastUtils;
import app.base.ui.BaseAdapter;
import app.base.ui.BeanObserver;
import app.base.ui.ResultCallback;
import app.service.api.PayRepository;
import app.util2.ActivityStack;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The checkout of a pay page: the plans of one type (1 gold top-up, 2 VIP) and the cashier's pay
 * methods from the server, and, as the dialog's callback, the chosen plan ordered and paid by the
 * chosen method: 3 Alipay, 2 WeChat mini program, 7 the H5 pay page. A paid purchase comes back as
 * event 110.
 */
public final class PayCheckout implements CheckoutDialog.Callback {
    public final Activity activity;
    public final int type;
    public final String comicId;
    public final CheckoutDialog dialog;
    public final PaymentHelper paymentHelper;
    public final PayRepository repository = new PayRepository();

    public PayCheckout(Activity activity, int type, String comicId) {
        this.activity = activity;
        this.type = type;
        this.comicId = comicId;
        this.dialog = new CheckoutDialog(activity);
        // The dialog reports the chosen method and plan back through onSelect on this object.
        this.dialog.callback = this;
        this.paymentHelper = new PaymentHelper(activity);
    }

    /**
     * Shows the plans in the page's adapter and puts the pay methods in the dialog.
     */
    public final void load(final BaseAdapter<?, PayItem> adapter) {
        // The two requests run at the same time and may finish in either order, and each touches
        // only its own target.
        call(repository.fetchPayItems(type), bean -> adapter.setItems(bean.getData()));
        call(repository.fetchH5Pay(type, comicId, ""), bean -> dialog.setCounters(bean.getData().getList()));
    }

    @Override
    public void onSelect(final int payType, String commodityId) {
        // The dialog closes before the order is placed, so a failed order shows only as a toast.
        dialog.dismissIfShowing();
        call(repository.createOrder(payType, comicId, type, commodityId), bean -> {
            // Any payType other than 3 or 2 takes the web route: the order data goes to
            // fetchPayUrl, and the returned URL opens in WebViewActivity.
            if (payType == 3) {
                paymentHelper.payWithAlipay(bean.getData());
            } else if (payType == 2) {
                paymentHelper.launchWeChatMiniProgram(bean.getData());
            } else {
                call(repository.fetchPayUrl(bean.getData()), page -> {
                    Bundle bundle = new Bundle();
                    // The web page's title is whatever the dialog's footer text shows at this
                    // moment.
                    bundle.putString("title", dialog.binding.footerText.getText().toString());
                    bundle.putString("url", page.getData());
                    ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
                });
            }
        });
    }

    /**
     * Runs the call off the UI thread and hands a 200 reply on; another reply or a failed call
     * shows its message and goes no further.
     */
    private <T> void call(Observable<Bean<T>> observable, final Consumer<Bean<T>> onOk) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeanObserver(new ResultCallback<Bean<T>>() {
                    @Override
                    public void onSuccess(Bean<T> bean) {
                        if (bean.getCode() != 200) {
                            ToastUtils.showToast(bean.getMsg());
                            return;
                        }
                        try {
                            onOk.accept(bean);
                        } catch (Exception e) {
                            // Consumer.accept declares Exception, so any failure from onOk is
                            // wrapped and rethrown unchecked from onSuccess.
                            throw new IllegalStateException(e);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.showToast(t.getMessage());
                    }
                }));
    }
}
