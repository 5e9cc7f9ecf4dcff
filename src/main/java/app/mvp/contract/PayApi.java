package app.mvp.contract;

import com.ixnovel.comic.mvvm.model.bean.H5Pay;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

/**
 * createOrder alternates int and String arguments, so the order matters.
 */
public interface PayApi {
    u2099.u18d8.u1c4f<Bean<H5Pay>> fetchH5Pay(int outType, String comicId, String orderNo);

    u2099.u18d8.u1c4f<Bean<String>> fetchPayUrl(String orderNo);

    /**
     * Takes no arguments, so nothing here selects which order's result comes back.
     */
    u2099.u18d8.u1c4f<Bean<PayResult>> fetchPayResult();

    u2099.u18d8.u1c4f<Bean<List<PayItem>>> fetchPayItems(int type);

    u2099.u18d8.u1c4f<Bean<String>> createOrder(int type, String token, int subtype, String type1);
}
