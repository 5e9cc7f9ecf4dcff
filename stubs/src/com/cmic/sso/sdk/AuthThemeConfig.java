// Stand-in for the China Mobile one-key login SDK's page theme (com.cmic.sso.sdk; the carrier SDKs
// are not served by any registry): the texts and colours LoginAuthActivity shows, the app's own
// views and agreement line it adds, and the listener told when its login button is pressed.
package com.cmic.sso.sdk;

import android.view.View;

import com.cmic.sso.sdk.auth.LoginClickListener;

import java.util.ArrayList;
import java.util.List;

public class AuthThemeConfig {
    public final int navTextColor, numberColor, numberSize, numFieldOffsetY, numFieldOffsetYB;
    public final String logBtnText;
    public final int logBtnOffsetY, logBtnOffsetYB, logBtnTextColor, privacyOffsetY, privacyOffsetYB;
    public final boolean privacyState;
    public final LoginClickListener logBtnClickListener;
    public final int clauseColor, clauseUrlColor;
    public final List<View> customViews;
    public final CharSequence privacyText;

    private AuthThemeConfig(Builder b) {
        navTextColor = b.navTextColor;
        numberColor = b.numberColor;
        numberSize = b.numberSize;
        numFieldOffsetY = b.numFieldOffsetY;
        numFieldOffsetYB = b.numFieldOffsetYB;
        logBtnText = b.logBtnText;
        logBtnOffsetY = b.logBtnOffsetY;
        logBtnOffsetYB = b.logBtnOffsetYB;
        logBtnTextColor = b.logBtnTextColor;
        privacyOffsetY = b.privacyOffsetY;
        privacyOffsetYB = b.privacyOffsetYB;
        privacyState = b.privacyState;
        logBtnClickListener = b.logBtnClickListener;
        clauseColor = b.clauseColor;
        clauseUrlColor = b.clauseUrlColor;
        customViews = b.customViews;
        privacyText = b.privacyText;
    }

    public static class Builder {
        int navTextColor, numberColor, numberSize = 18, numFieldOffsetY, numFieldOffsetYB;
        String logBtnText = "本机号码一键登录";
        int logBtnOffsetY, logBtnOffsetYB, logBtnTextColor = -1, privacyOffsetY, privacyOffsetYB;
        boolean privacyState;
        LoginClickListener logBtnClickListener;
        int clauseColor, clauseUrlColor;
        List<View> customViews = new ArrayList<>();
        CharSequence privacyText = "";

        public Builder setNavTextColor(int c) { navTextColor = c; return this; }
        public Builder setNumberColor(int c) { numberColor = c; return this; }
        public Builder setNumberSize(int s) { numberSize = s; return this; }
        public Builder setNumFieldOffsetY(int y) { numFieldOffsetY = y; return this; }
        public Builder setNumFieldOffsetY_B(int y) { numFieldOffsetYB = y; return this; }
        public Builder setLogBtnText(String t) { logBtnText = t; return this; }
        public Builder setLogBtnOffsetY(int y) { logBtnOffsetY = y; return this; }
        public Builder setLogBtnOffsetY_B(int y) { logBtnOffsetYB = y; return this; }
        public Builder setLogBtnTextColor(int c) { logBtnTextColor = c; return this; }
        public Builder setPrivacyOffsetY(int y) { privacyOffsetY = y; return this; }
        public Builder setPrivacyOffsetY_B(int y) { privacyOffsetYB = y; return this; }
        public Builder setPrivacyState(boolean checked) { privacyState = checked; return this; }
        public Builder setLogBtnClickListener(LoginClickListener l) { logBtnClickListener = l; return this; }
        public Builder setClauseColor(int base, int link) { clauseColor = base; clauseUrlColor = link; return this; }
        public Builder setCustomViews(List<View> views) { customViews = views; return this; }
        public Builder setPrivacyText(CharSequence text) { privacyText = text; return this; }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
