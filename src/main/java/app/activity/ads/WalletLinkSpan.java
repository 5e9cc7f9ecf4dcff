/*
 * Clickable text span on the wallet screen. It opens a web page for the payment agreement and
 * closes the wallet's dialog if one is open.
 */
package app.activity.ads;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ad.AdState;
import app.activity.bridge.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.util2.ActivityStack;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.WalletActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

public final class WalletLinkSpan extends ClickableSpan {
    public final WalletActivity activity;

    public WalletLinkSpan(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String title = activity.getString(R.string.pay_for_agreement);
        // The resource text goes through StringDecoder before it is used as the page title; a null
        // resource gives an empty title.
        title = (title != null ? StringDecoder.unscrambleWithSalt(title, "") : "");
        bundle.putString("title", title);
        // The target page is whatever AdState.privacyPolicyUrl holds at click time, not when the
        // span was created.
        bundle.putString("url", AdState.privacyPolicyUrl);
        bundle.putString("base", "true");
        ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
        // Dismissal happens after the web page is started; with no dialog, only the page opens.
        if (activity.dialogBuilder != null) {
            activity.dialogBuilder.dismiss();
        }
    }


    // Leaves the paint untouched so the link keeps the surrounding text style
    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
