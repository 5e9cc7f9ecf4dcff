/*
 * Forwards each string delivered through ValueCallback to a Handler as a Message whose obj is the
 * WebView and whose data bundle holds the string under "web_info". Empty values are still sent;
 * nothing is sent when the handler is null.
 */
package app.analytics;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.util.Defaults;

public final class WebValueCallback implements ValueCallback<String> {

  public final Handler handler;
  public final WebView webView;

  public WebValueCallback(Handler handler, WebView webView) {
    this.handler = handler;
    this.webView = webView;
  }

  @Override
  public void onReceiveValue(String value) {
    if (handler != null) {
      if (TextUtils.isEmpty(value)) {
        int level = Defaults.defaultValue;
      }
      Message msg = handler.obtainMessage();
      msg.obj = webView;
      msg.getData().putString("web_info", value);
      handler.sendMessage(msg);
    }
  }
}
