/*
 * Declares the payment calls, each an Observable of a Bean: an H5Pay lookup, a URL for an order
 * number, the pay result, the pay items for a type, and order creation returning a String.
 */
package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.H5Pay;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface PayApi {
    io.reactivex.Observable<Bean<H5Pay>> fetchH5Pay(int outType, String comicId, String orderNo);

    io.reactivex.Observable<Bean<String>> fetchPayUrl(String orderNo);

    io.reactivex.Observable<Bean<PayResult>> fetchPayResult();

    io.reactivex.Observable<Bean<List<PayItem>>> fetchPayItems(int type);

    io.reactivex.Observable<Bean<String>> createOrder(int type, String token, int subtype, String type1);
}
