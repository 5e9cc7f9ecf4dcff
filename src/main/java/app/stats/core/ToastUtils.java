/*
 * Holds one mutable Handler field, null until a caller assigns it.
 */
package app.stats.core;

import android.os.Handler;

/**
 * Holds the handler that receives WebView page info (see JsInfoInjector).
 */
public class ToastUtils {

    public Handler handler;
}
