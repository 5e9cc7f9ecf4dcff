// Stand-in for the China Mobile one-key login SDK's authorization page (com.cmic.sso.sdk; not
// served by any registry): the masked number, the login button and the agreement line (its links
// clickable) from the theme, over it the app's own views from the theme; pressing the button
// tells the theme's login-button listener and answers AuthnHelper's listener with a token; leaving
// the page answers "cancelled".
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;

public class LoginAuthActivity extends Activity {
    /** The page now shown, for AuthnHelper.quitAuthActivity. */
    public static LoginAuthActivity current;

    public TextView number;
    public Button login;
    public TextView privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        AuthnHelper helper = AuthnHelper.getInstance(this);
        AuthThemeConfig theme = helper.theme != null ? helper.theme : new AuthThemeConfig.Builder().build();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, (int) (theme.numFieldOffsetY * getResources().getDisplayMetrics().density), 0, 0);
        number = new TextView(this);
        String n = helper.number();
        number.setText(n == null ? "" : n.substring(0, 3) + "****" + n.substring(7));
        number.setTextSize(theme.numberSize);
        login = new Button(this);
        login.setText(theme.logBtnText);
        privacy = new TextView(this);
        privacy.setText(theme.privacyText);
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        root.addView(number);
        root.addView(login);
        root.addView(privacy);
        RelativeLayout page = new RelativeLayout(this);
        page.addView(root);
        for (View view : theme.customViews) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            page.addView(view);
        }
        setContentView(page);
        login.setOnClickListener(v -> {
            if (theme.logBtnClickListener != null) {
                theme.logBtnClickListener.onLoginClickStart(this, null);
            }
            helper.answerPage(true);
            if (theme.logBtnClickListener != null) {
                theme.logBtnClickListener.onLoginClickComplete(this, null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AuthnHelper.getInstance(this).answerPage(false);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
