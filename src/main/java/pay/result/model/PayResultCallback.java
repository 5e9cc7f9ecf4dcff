/*
 * Turns a callback's status, memo and url into a result with ResultBuilder, stores it in the
 * shared holder, then counts down the latch.
 */
package pay.result.model;

import com.alipay.sdk.app.AlipayResultActivity;

import java.util.concurrent.CountDownLatch;

import pay.sdk.core.result.ResultBuilder;

public class PayResultCallback implements AlipayResultActivity.u18d8 {
    public final PayResultHolder result;
    public final CountDownLatch latch;

    public PayResultCallback(final PayResultHolder result, final CountDownLatch latch) {
        this.result = result;
        this.latch = latch;
    }

    @Override
    public void a(final int resultStatus, final String memo, final String url) {
        this.result.payResult = ResultBuilder.build(resultStatus, memo, url);
        // The result is stored before countDown, so a thread released from await on this latch
        // reads the filled holder.
        this.latch.countDown();
    }
}
