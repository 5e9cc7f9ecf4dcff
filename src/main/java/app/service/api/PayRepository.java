/*
 * Serves the PayApi contract by delegating each payment call, with its arguments unchanged, to a
 * Retrofit proxy of PayService.
 */
package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.PayApi;
import com.ixnovel.comic.mvvm.model.bean.H5Pay;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

public final class PayRepository extends DataBinding implements PayApi {
    public final PayService api = BaseApplication.getRetrofit().create(PayService.class);

    @Override
    public Observable<Bean<H5Pay>> fetchH5Pay(int type, String id, String value) {
        // The arguments keep the contract's order, type then id then value, because PayService is
        // called positionally.
        return api.fetchH5Pay(type, id, value);
    }

    @Override
    public Observable<Bean<String>> fetchPayUrl(String str) {
        return api.fetchPayUrl(str);
    }

    @Override
    public Observable<Bean<PayResult>> fetchPayResult() {
        return api.fetchPayResult();
    }

    @Override
    public Observable<Bean<List<PayItem>>> fetchPayItems(int type) {
        return api.fetchPayItems(type);
    }

    @Override
    public Observable<Bean<String>> createOrder(int payType, String extra, int type, String commodityId) {
        // Returns the server's String result without interpreting it. The four arguments go
        // through in the order payType, extra, type, commodityId, and with two int and two String
        // slots a swapped pair would still compile.
        return api.createOrder(payType, extra, type, commodityId);
    }
}
