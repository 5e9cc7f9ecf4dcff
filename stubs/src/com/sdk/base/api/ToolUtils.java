// Stand-in for the China Unicom login SDK's helper (com.sdk.base.api; not served by any registry):
// clearCache drops the SDK's cached pre-login answer.
package com.sdk.base.api;

import android.content.Context;

public final class ToolUtils {
    public static final String CACHE = "sdk_base_cache";

    public static void clearCache(Context context) {
        context.getSharedPreferences(CACHE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
