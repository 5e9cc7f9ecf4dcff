/*
 * Holds typed references to a LinearLayout-rooted page with a WebView, a frame, an icon, an inner
 * LinearLayout and a label. The constructor only stores what it is given, and getRoot returns the
 * outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView label;

  @NonNull
  public final WebView webView;

  /**
   * Two LinearLayout arguments sit in the rootView and content slots. Swapping them compiles but
   * makes getRoot return the inner layout.
   */
  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull LinearLayout content, @NonNull TextView label,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.content = content;
    this.label = label;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
