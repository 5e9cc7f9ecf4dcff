/*
 * Runnable that calls a JavaScript function in the WebView and passes the result to a
 * WebValueCallback built from the host's handler and the same WebView.
 */
package app.stats.core;

import android.webkit.WebView;

import app.analytics.WebValueCallback;

public class JsInfoInjector implements Runnable {

    public final ToastUtils host;
    public final WebView webView;

    public JsInfoInjector(ToastUtils toastUtils, WebView webView) {
        host = toastUtils;
        this.webView = webView;
    }

    @Override
    public void run() {
        // evaluateJavascript must be called on the WebView's UI thread.
        webView.evaluateJavascript("javascript:TEAWebviewInfo();", new WebValueCallback(
                host.handler, webView));
    }
}
