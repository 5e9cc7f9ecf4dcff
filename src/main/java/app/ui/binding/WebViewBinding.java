package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import android.webkit.WebView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Binding for a LinearLayout page that hosts a WebView. Only the root, frameLayout and webView
 * are exposed as fields.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    @Override
    public View getRoot() {
        return WebViewBinding.this.rootLayout;
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout, @NonNull SpringLayout springLayout, @NonNull WebView webView) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.webView = webView;
    }

}
