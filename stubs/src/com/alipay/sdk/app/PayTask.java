// Stand-in for the payment SDK's PayTask (not served by any registry; the published aar would clash
// with the app's own com.alipay.sdk.app.PayResultActivity). payV2 hands the order to the cashier,
// which comes back through the app's result page (PayResultActivity) with the result and the
// order's hash, and waits until that page reports. No cashier app exists here: the answer it hands
// back is "6001" (not paid) unless the caller set another one for the next payment (answerNext),
// which is then used once. Before the first payment the device fingerprint is reported
// (PayUtils.getInstance → DeviceFpReporter, to the gateway "rpc" on the app's server setting
// app.baseUrl) and the device id it gives is kept encrypted in the local preferences.
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.fp.model.DeviceFpRequest;
import app.device.fp.model.DeviceFpResult;
import app.device.fp.report.DeviceFpReporter;
import lib.pay.core.data.ResultCodes;
import lib.pay.core.env.AppContext;
import pay.sdk.core.result.ResultBuilder;

public class PayTask {
    /** How long payV2 waits for the result page before it counts the payment as not paid. */
    static final long WAIT_MILLIS = 30000L;
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{([^}]*)\\}");

    /** Local preferences file and key of the device id the fingerprint service gave. */
    public static final String DEVICE_PREFS = "pay_device";
    public static final String DEVICE_KEY = "apdid";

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
        // The showLoading argument is ignored here and no loading view is shown, while the real
        // payV2 shows a loading view as it starts the cashier when that argument is true.
        reportDevice();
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

    /** Reports the device once; a kept device id skips it. */
    private void reportDevice() {
        AppContext.context = activity.getApplicationContext();
        if (!TextUtils.isEmpty(PayResultActivity.PayUtils.getLocalPreference(DEVICE_PREFS, DEVICE_KEY, true))) {
            return;
        }
        String gateway = System.getProperty("app.baseUrl", "https://api.appserver.example/") + "rpc";
        DeviceFpReporter reporter = (DeviceFpReporter) PayResultActivity.PayUtils.getInstance(activity, gateway);
        DeviceFpRequest request = new DeviceFpRequest();
        request.os = "android";
        request.rpcVersion = "8";
        request.deviceData = new HashMap<String, String>();
        request.deviceData.put("brand", Build.BRAND);
        request.deviceData.put("model", Build.MODEL);
        request.deviceData.put("release", Build.VERSION.RELEASE);
        try {
            DeviceFpResult result = reporter.reportDeviceInfo(request);
            if (result != null && result.success) {
                PayResultActivity.PayUtils.putLocalPreference(DEVICE_PREFS, DEVICE_KEY, result.apdid, true);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
