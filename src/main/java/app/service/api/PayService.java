/*
 * Declares the pay endpoints to Retrofit. All of them except fetchPayResult are form posts, and
 * every answer arrives Bean-wrapped on an RxJava Observable. The order-related calls identify an
 * order by its order number text.
 */
package app.service.api;

import com.ixnovel.comic.mvvm.model.bean.H5Pay;
import com.ixnovel.comic.mvvm.model.bean.PayItem;
import com.ixnovel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Pay endpoints: plans on sale (type 1 gold top-ups, 2 VIP), the cashier of a pay page, orders
 * and their result.
 */
public interface PayService {
    /**
     * comicId goes out as work_id, while out_type and order_no are passed through as given.
     */
    @FormUrlEncoded
    @POST("pay/h5_pay")
    Observable<Bean<H5Pay>> fetchH5Pay(@Field("out_type") int outType, @Field("work_id") String comicId, @Field("order_no") String orderNo);

    /**
     * Takes an order number and answers a single string.
     */
    @FormUrlEncoded
    @POST("pay/pay_url")
    Observable<Bean<String>> fetchPayUrl(@Field("order_no") String orderNo);

    /**
     * The signed-in user's latest order.
     */
    @POST("pay/pay_result")
    Observable<Bean<PayResult>> fetchPayResult();

    @FormUrlEncoded
    @POST("pay/pay_items")
    Observable<Bean<List<PayItem>>> fetchPayItems(@Field("type") int type);

    /**
     * Answers the pay string of the pay type (3 Alipay, 2 WeChat mini program) or, for 7, the
     * order number.
     */
    @FormUrlEncoded
    @POST("pay/create_order")
    Observable<Bean<String>> createOrder(@Field("pay_type") int payType, @Field("extra") String extra, @Field("type") int type, @Field("commodity_id") String commodityId);
}
