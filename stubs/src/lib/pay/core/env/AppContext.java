// Stand-in for the payment SDK's internals (not served by any registry): the application context
// the SDK works with. Whoever starts a payment sets it.
package lib.pay.core.env;

import android.content.Context;

public final class AppContext {
    public static Context context;
}
