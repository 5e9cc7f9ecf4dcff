// Stand-in for the payment SDK's internals (not served by any registry): the SDK's own
// preferences file, "pay_sdk_prefs". The request argument may be null.
package lib.pay.core.storage;

import android.content.Context;

import lib.pay.core.request.PayRequest;

public final class PrefStore {

    private static final String FILE = "pay_sdk_prefs";

    public static void write(PayRequest request, Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String read(PayRequest request, Context context, String key, String defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
