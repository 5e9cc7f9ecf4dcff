package app.service.api;

import app.core.BaseApplication;
import app.base.ui.DataBinding;
import app.mvp.contract.PayApi;
import com.ixnovel.comic.mvvm.model.bean.H5Pay;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u2099.u18d8.u1c4f;

/**
 * Serves PayApi by passing every argument straight to PayService; no checks or defaults are added
 * here.
 */
public final class PayRepository extends DataBinding implements PayApi {
    public final PayService api = BaseApplication.retrofit().create(PayService.class);

    @Override
    public u1c4f<Bean<H5Pay>> fetchH5Pay(int type, String id, String value) {
        return api.fetchH5Pay(type, id, value);
    }

    @Override
    public u1c4f<Bean<String>> fetchPayUrl(String str) {
        return api.fetchPayUrl(str);
    }

    @Override
    public u1c4f<Bean<PayResult>> fetchPayResult() {
        return api.fetchPayResult();
    }

    @Override
    public u1c4f<Bean<List<PayItem>>> fetchPayItems(int type) {
        return api.fetchPayItems(type);
    }

    @Override
    public u1c4f<Bean<String>> createOrder(int payType, String extra, int type, String commodityId) {
        return api.createOrder(payType, extra, type, commodityId);
    }
}
