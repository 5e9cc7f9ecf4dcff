// Stand-in for the China Mobile one-key login SDK's authorization page (com.cmic.sso.sdk; not
// served by any registry): the masked number and the login button from the theme; pressing it
// tells the theme's login-button listener and answers AuthnHelper's listener with a token; leaving
// the page answers "cancelled".
package com.cmic.sso.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;

public class LoginAuthActivity extends Activity {
    /** The page now shown, for AuthnHelper.quitAuthActivity. */
    public static LoginAuthActivity current;

    public TextView number;
    public Button login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        AuthnHelper helper = AuthnHelper.getInstance(this);
        AuthThemeConfig theme = helper.theme != null ? helper.theme : new AuthThemeConfig.Builder().build();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        number = new TextView(this);
        String n = helper.number();
        number.setText(n == null ? "" : n.substring(0, 3) + "****" + n.substring(7));
        number.setTextSize(theme.numberSize);
        login = new Button(this);
        login.setText(theme.logBtnText);
        root.addView(number);
        root.addView(login);
        setContentView(root);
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
