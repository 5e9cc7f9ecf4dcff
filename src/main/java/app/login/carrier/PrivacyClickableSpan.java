/*
 * Styles a piece of privacy-clause text and makes it clickable. A click opens the SDK's privacy
 * protocol activity with this span's url and title, and drawing shows the text in the given color
 * with no underline and no shadow. Both steps catch every exception and only print it, so a bad
 * context or a null config leaves the text inert instead of crashing the page.
 */
package app.login.carrier;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import java.util.Objects;

import app.login.sdk.LoginConstants;
import app.util.Defaults;

public final class PrivacyClickableSpan extends ClickableSpan {
    public final String title;
    public final String protocolName;
    public final AuthUiConfig config;
    public final Context context;
    public final String url;
    public final int color;

    public PrivacyClickableSpan(String title, String protocolName, AuthUiConfig config, Context context, String url, int color) {
        this.title = title;
        this.protocolName = protocolName;
        this.config = config;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        try {
            int flag = LoginConstants.flag;
            // Throws NullPointerException when config is null; the catch below absorbs it, so no
            // page opens.
            Objects.requireNonNull(config);
            String t = title;
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", t);
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity, and Android
            // requires this flag to start an activity from a non-activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int level = Defaults.defaultValue;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            // Replaces the default link look, which draws an underline and a link color, with this
            // span's own color.
            ds.setUnderlineText(false);
            ds.setColor(color);
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
