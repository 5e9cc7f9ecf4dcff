/*
 * Shows the page from the "url" extra under a title bar that carries the "title" extra. Page
 * downloads each start a DownloadTask. That task's DownloadReport turns the title bar into a
 * progress label, restores the title on completion or cancel, and toasts the outcome.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnovel.comic.R;

import app.activity.bridge.JsBridge;
import app.activity.bridge.ToastUtils;
import app.base.ui.BaseActivity;
import app.download.DownloadTask;
import app.ui.binding.WebPageBinding;

/**
 * A web page with a title bar; extras "title" and "url".
 */
public final class WebViewActivity extends BaseActivity {
    public WebPageBinding binding;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_web);
        // The binding is built by hand from findViewById results. Each cast throws
        // ClassCastException if the view with that id has another type.
        binding = new WebPageBinding((LinearLayout) findViewById(R.id.root), (FrameLayout) findViewById(R.id.container),
                (ImageView) findViewById(R.id.icon), (LinearLayout) findViewById(R.id.content),
                (TextView) findViewById(R.id.label), (WebView) findViewById(R.id.webView));
        binding.icon.setOnClickListener(v -> finish());
        binding.label.setText(getIntent().getStringExtra("title"));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the JsBridge object as window.android. This works only because
        // JavaScript was enabled on the line before.
        binding.webView.addJavascriptInterface(new JsBridge(), "android");
        binding.webView.setDownloadListener((link, userAgent, contentDisposition, mimetype, contentLength) -> {
            // The file name is guessed from the URL, the Content-Disposition header and the MIME
            // type. Each download gets its own task and report.
            DownloadTask task = new DownloadTask(getApplicationContext(), link, URLUtil.guessFileName(link, contentDisposition, mimetype));
            task.callback = new DownloadReport();
            task.start();
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra, nothing is loaded and only the title bar shows.
        if (url != null) {
            binding.webView.loadUrl(url);
        }
    }

    /** A download's progress shows in the title bar until it ends; its end shows as a toast. */
    final class DownloadReport implements DownloadTask.DownloadCallback {
        @Override
        public void onProgress(int progress) {
            // For example, progress 42 shows web_downloading formatted with 42. At 100 the label
            // goes back to the title.
            binding.label.setText(progress < 100 ? getString(R.string.web_downloading, progress) : getIntent().getStringExtra("title"));
        }

        @Override
        public void onSuccess(String filePath) {
            ToastUtils.showIconToast(WebViewActivity.this, R.mipmap.ic_toast_succ, getString(R.string.web_download_done));
        }

        @Override
        public void onFailure(Throwable e) {
            ToastUtils.showErrorToast(WebViewActivity.this, e.getMessage());
        }

        /** A download cancelled or removed elsewhere ends its progress in the title bar. */
        @Override
        public void onCancel() {
            binding.label.setText(getIntent().getStringExtra("title"));
        }
    }
}
