/*
 * Holds a LinearLayout root, an ImageView, an inner LinearLayout, a TextView and a WebView as
 * final fields, all supplied by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WebContentBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView icon;

    public final LinearLayout body;

    public final TextView label;

    public final WebView webView;

    /**
     * No lookups or null checks happen here; the caller must pass views that already exist in the
     * inflated tree.
     */
    public WebContentBinding(LinearLayout root, FrameLayout frame,
                             ImageView icon, LinearLayout body, TextView label, WebView webView) {
        this.root = root;
        this.icon = icon;
        this.body = body;
        this.label = label;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
