// Stand-in for the payment SDK's internals (not served by any registry): logs one stat line
// ("category,name,detail") against the payment it belongs to; without a payment it is dropped.
package lib.pay.core.data.stats;

import lib.pay.core.request.PayRequest;

public final class StatLogger {

    public static void logEvent(PayRequest request, String category, String name, String detail) {
        if (request != null) {
            synchronized (request.stats) {
                request.stats.add(category + "," + name + "," + detail);
            }
        }
    }
}
