package app.activity.ads;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixnovel.comic.mvvm.view.activity.LoginSmsActivity;
import com.ixnovel.comic.mvvm.view.activity.WebViewActivity;

import app.activity.bridge.StringDecoder;
import app.ad.AdState;
import app.util2.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

/**
 * Clickable text that opens WebViewActivity with a title taken from a string resource and the URL
 * held in AdState.privacyPolicyUrl.
 */
public final class UserAgreementSpan extends ClickableSpan {
   public final LoginSmsActivity activity;

   public UserAgreementSpan(LoginSmsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View widget) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      Bundle bundle = new Bundle();
      String title = activity.getString(2131690077);
      // A null resource string gives an empty title, so null is never passed to the decoder.
      bundle.putString("title", title != null ? StringDecoder.unscrambleWithSalt(title, "") : "");
      // The URL is read at click time, so later changes to AdState.privacyPolicyUrl are picked up.
      bundle.putString("url", AdState.privacyPolicyUrl);
      ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
   }

   // Left without calling super so the span keeps the surrounding text style
   @Override
   public void updateDrawState(TextPaint ds) {
      Intrinsics.checkNotNullParameter(ds, "ds");
   }
}
