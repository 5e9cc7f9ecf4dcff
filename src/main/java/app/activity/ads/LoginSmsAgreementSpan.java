/*
 * Clickable span in the SMS login screen's text that opens the user agreement in WebViewActivity.
 * It passes the decoded user_agreement title and AdState.userAgreementUrl as extras.
 */
package app.activity.ads;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

import app.ad.AdState;
import app.activity.bridge.StringDecoder;
import app.util2.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

final public class LoginSmsAgreementSpan extends ClickableSpan{
    public final LoginSmsActivity activity;
    public LoginSmsAgreementSpan(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super leaves the text without ClickableSpan's default link color and underline.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String string = activity.getString(R.string.user_agreement);
        // A null user_agreement resource gives an empty page title rather than a null extra.
        bundle.putString("title", string != null ? StringDecoder.unscrambleWithSalt(string, "") : "");
        bundle.putString("url", AdState.userAgreementUrl);
        ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
    }
}
