// Stand-in for the payment SDK's PayTask (not served by any registry; the published aar would clash
// with the app's own com.alipay.sdk.app.PayResultActivity). payV2 hands the order to the cashier,
// which comes back through the app's result page (PayResultActivity) with the result and the
// order's hash, and waits until that page reports. No cashier app exists here: the answer it hands
// back is "6001" (not paid) unless the caller set another one for the next payment (answerNext),
// which is then used once.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.pay.core.data.ResultCodes;
import pay.sdk.core.result.ResultBuilder;

public class PayTask {
    /** How long payV2 waits for the result page before it counts the payment as not paid. */
    static final long WAIT_MILLIS = 30000L;
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{([^}]*)\\}");

    private static volatile String nextAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The result status ("9000", "4000", ...) the cashier answers for the next payment only. */
    public static void answerNext(String resultStatus) {
        nextAnswer = resultStatus;
    }

    /**
     * Blocks until the result page has reported for this order (or the wait ends), then answers
     * the result as {resultStatus, memo, result}.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = nextAnswer != null ? nextAnswer : String.valueOf(ResultCodes.NOT_PAID);
        nextAnswer = null;
        int hash = orderInfo.hashCode() != 0 ? orderInfo.hashCode() : 1;
        String orderHash = String.valueOf(hash);
        Object waiter = new Object();
        synchronized (PayResultActivity.waiters) {
            PayResultActivity.PayUtils.payResult = null;
            PayResultActivity.PayUtils.currentOrderHash = orderHash;
            PayResultActivity.waiters.put(orderHash, waiter);
        }
        Intent back = new Intent(activity, PayResultActivity.class);
        back.putExtra("phonecashier.pay.result", ResultBuilder.build(Integer.parseInt(status), "", ""));
        back.putExtra("phonecashier.pay.resultOrderHash", hash);
        activity.startActivity(back);
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        String result;
        synchronized (waiter) {
            while ((result = PayResultActivity.PayUtils.payResult) == null
                    && System.currentTimeMillis() < end) {
                try {
                    waiter.wait(Math.max(1L, end - System.currentTimeMillis()));
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        synchronized (PayResultActivity.waiters) {
            PayResultActivity.waiters.remove(orderHash);
        }
        Map<String, String> answer = new HashMap<String, String>();
        Matcher m = FIELD.matcher(result != null ? result : ResultCodes.fallbackResult());
        while (m.find()) {
            answer.put(m.group(1), m.group(2));
        }
        return answer;
    }
}
