package app.activity.ads;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.util2.ActivityStack;
import app.ad.AdState;
import app.activity.bridge.StringDecoder;
import com.ixnovel.comic.R;
import com.ixnovel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

/**
 * Clickable span that opens the privacy policy in WebViewActivity, passing the localized title and
 * AdState.privacyPolicyUrl as the "title" and "url" extras.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public AgreementLinkSpan(LoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Bundle bd = new Bundle();
        String string = activity.getString(R.string.privacy_policy);
        // A null resource string gives an empty title and is never decoded.
        bd.putString("title", string != null ? StringDecoder.unscrambleWithSalt(string, "") : "");
        bd.putString("url", AdState.privacyPolicyUrl);
        ActivityStack.INSTANCE.startActivityWithExtras(WebViewActivity.class, bd);
    }

    // Leaves the link text without the default link styling.
    @Override
    public void updateDrawState(TextPaint ds) {
    }
}
