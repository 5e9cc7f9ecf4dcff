// Stand-in for the payment SDK's internals (not served by any registry): one payment in progress,
// known by its order hash, plus the stat lines logged against it. A new request is registered
// under its hash so the result page can find it again (Lookup.fromIntent).
package lib.pay.core.request;

import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

public class PayRequest {

    public final String orderHash;
    public final ArrayList<String> stats = new ArrayList<String>();

    public PayRequest(String orderHash) {
        this.orderHash = orderHash;
        synchronized (Lookup.requests) {
            Lookup.requests.put(orderHash, this);
        }
    }

    public static final class Lookup {

        static final HashMap<String, PayRequest> requests = new HashMap<String, PayRequest>();

        /**
         * The request registered under the intent's "phonecashier.pay.hash" extra, or null.
         */
        public static PayRequest fromIntent(Intent intent) {
            String hash = intent.getStringExtra("phonecashier.pay.hash");
            synchronized (requests) {
                return hash != null ? requests.get(hash) : null;
            }
        }
    }
}
