/*
 * Describes the look of the one-key login page. Builder gathers a handful of app choices, and
 * build() passes them to the constructor, which sets every field either from the builder or from a
 * fixed default. The constructor also prepares an AuthThemeConfig.Builder for the carrier SDK,
 * mirroring the number, login button, privacy and clause settings, and keeps the builder's custom
 * view list. Fields are public and mutable, but themeBuilder receives copies of the values, so
 * changing a field after construction does not change the prepared theme.
 */
package app.login.carrier;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cmic.sso.sdk.AuthThemeConfig;

import java.util.ArrayList;

import app.login.sdk.listener.ViewListener;

/**
 * 一键登录界面配置类
 */
public class AuthUiConfig {

    public int navBarColor = -0x1;

    public int statusBarColor = -0x1;

    public String dialogTitle;

    public int titleColor;

    public int titleSize;

    public boolean privacyChecked;

    public int navIconWidth;

    public int navIconOffsetY;

    public int navIconOffsetX;

    public int navIconHeight;

    public int navBarHeight;

    public int logoOffsetY;

    public int logoOffsetYB;

    public int logoWidth;

    public int logoHeight;

    public int logoOffsetX;

    public int numberOffsetX;

    public int numberColor;

    public int numberOffsetY;

    public int numberOffsetYB;

    public int numberOffsetXB;

    public int numberSize;

    public int sloganOffsetY;

    public int sloganOffsetYB;

    public int sloganOffsetX;

    public int sloganColor;

    public int sloganTextSize;

    public boolean sloganShown;

    public int hintOffsetY;

    public int hintMaxLines;

    public int hintOffsetX;

    public int hintColor;

    public int hintTextSize;

    public int brandOffsetY;

    public String logBtnText;

    public boolean logBtnEnabled;

    public int logBtnOffsetY;

    public int logBtnOffsetYB;

    public int logBtnOffsetX;

    public int logBtnTextColor;

    public Drawable backgroundDrawable;

    public int navIconRes;

    public int logBtnTextSize;

    public int logBtnMarginLeft;

    public boolean privacyState;

    public boolean navTranslucent;

    public int privacyOffsetY;

    public int privacyOffsetYB;

    public int privacyOffsetX;

    public String privacyPrefix;

    public String privacyTextA;

    public String logBtnTextCustom;

    public String privacyTextC;

    public String privacyTextD;

    public int privacyMaxLines;

    public String privacyUrlA;

    public String privacyUrlB;

    public String privacyUrlC;

    public String privacyUrlD;

    public int clauseColor;

    public int clauseUrlColor;

    public float logoScale;

    public float logoOffset;

    public int checkboxWidth;

    public int checkboxHeight;

    public int checkboxMarginLeft;

    public int checkboxMarginTop;

    public int checkboxMarginRight;

    public int checkboxMarginBottom;

    public int checkboxOffsetX;

    public int checkboxOffsetY;

    public boolean privacyAutoCheck;

    /**
     * 未勾选协议时的提示文本
     */
    public String checkboxHint;

    public int dialogWidth;

    public int dialogHeight;

    public float dialogRadius;

    public int dialogOffsetY;

    public int privacyNavTextColor;

    public int privacyNavTextSize;

    public int privacyNavIconWidth;

    public int privacyNavIconOffsetY;

    public int privacyNavIconOffsetX;

    public int privacyNavIconHeight;

    public AuthThemeConfig.Builder themeBuilder;

    public ArrayList<CustomViewSetting> customViews;

    /**
     * Builder values are copied by position, not by matching names. For example, brandOffsetY
     * comes from sloganSize, navIconRes from statusBarColor and logBtnEnabled from
     * checkboxDefault. With a fresh Builder, numberSize becomes 18 and brandOffsetY becomes 15.
     */
    public AuthUiConfig(Builder builder, LogBtnClickListener logBtnClickListener) {
        this.dialogTitle = builder.title;
        this.titleColor = -16250872;
        this.titleSize = 16;
        this.privacyChecked = true;
        this.navIconWidth = 25;
        this.navIconOffsetY = -1;
        this.navIconOffsetX = -1;
        this.navIconHeight = 25;
        this.navBarHeight = 50;
        this.logoOffsetY = -1;
        this.logoOffsetYB = -1;
        this.logoWidth = 75;
        this.logoHeight = 75;
        this.logoOffsetX = -1;
        this.numberOffsetX = -1;
        this.numberColor = -13421773;
        this.numberOffsetY = 140;
        this.numberOffsetYB = -1;
        this.numberOffsetXB = -1;
        this.numberSize = builder.numberSize;
        this.sloganOffsetY = 195;
        this.sloganOffsetYB = -1;
        this.sloganOffsetX = -1;
        this.sloganColor = -6710887;
        this.sloganTextSize = 10;
        this.sloganShown = true;
        this.hintOffsetY = 195;
        this.hintMaxLines = 2;
        this.hintOffsetX = -1;
        this.hintColor = -6710887;
        this.hintTextSize = 10;
        this.brandOffsetY = builder.sloganSize;
        // The same literal is passed to setLogBtnText below; change both so the field and the SDK
        // theme stay in step.
        this.logBtnText = "本机号码一键登录";
        this.logBtnEnabled = builder.checkboxDefault;
        this.logBtnOffsetY = 220;
        this.logBtnOffsetYB = -1;
        this.logBtnOffsetX = -1;
        // With a fresh Builder this is -1, and the same value goes to setLogBtnTextColor.
        this.logBtnTextColor = builder.titleColor;
        this.backgroundDrawable = builder.backgroundImage;
        this.navIconRes = builder.statusBarColor;
        this.logBtnTextSize = builder.logBtnTextSize;
        this.logBtnMarginLeft = -1;
        this.privacyState = true;
        this.navTranslucent = builder.hideNav;
        this.privacyOffsetY = -1;
        this.privacyOffsetYB = 30;
        this.privacyOffsetX = -1;
        // These fields also take builder values by position: privacyPrefix gets privacyText,
        // privacyTextA gets privacyUrl, logBtnTextCustom gets logBtnText, and so on through
        // privacyUrlD, which gets dialogUrl. All of these are null unless the app set them.
        this.privacyPrefix = builder.privacyText;
        this.privacyTextA = builder.privacyUrl;
        this.logBtnTextCustom = builder.logBtnText;
        this.privacyTextC = builder.logoUrl;
        this.privacyTextD = builder.sloganText;
        this.privacyMaxLines = 10;
        this.privacyUrlA = builder.authHint;
        this.privacyUrlB = builder.privacyPrefix;
        this.privacyUrlC = builder.dialogText;
        this.privacyUrlD = builder.dialogUrl;
        this.clauseColor = builder.clauseColor;
        this.clauseUrlColor = builder.clauseUrlColor;
        this.logoScale = -1.0F;
        this.logoOffset = -1.0F;
        this.checkboxWidth = 13;
        this.checkboxHeight = 13;
        this.checkboxMarginLeft = 10;
        this.checkboxMarginTop = 10;
        this.checkboxMarginRight = 10;
        this.checkboxMarginBottom = 10;
        this.checkboxOffsetX = -1;
        this.checkboxOffsetY = -1;
        this.privacyAutoCheck = builder.privacyAutoCheck;
        // Builder has no field for this hint, so an app can change it only by writing the field
        // after build().
        this.checkboxHint = "请勾选协议";
        this.dialogWidth = 300;
        this.dialogHeight = 500;
        this.dialogRadius = -1.0F;
        this.dialogOffsetY = -1;
        this.privacyNavTextColor = -16250872;
        this.privacyNavTextSize = 16;
        this.privacyNavIconWidth = 25;
        this.privacyNavIconOffsetY = -1;
        this.privacyNavIconOffsetX = -1;
        this.privacyNavIconHeight = 25;

        // The SDK builder is configured once, with plain values copied in. Its click listener
        // wraps this config object, so the listener can reach the config's later field values.
        themeBuilder = new AuthThemeConfig.Builder()
                .setNavTextColor(-16250872)
                .setNumberColor(-13421773)
                .setNumberSize(builder.numberSize)
                .setNumFieldOffsetY(140)
                .setNumFieldOffsetY_B(-1)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(220)
                .setLogBtnOffsetY_B(-1)
                .setLogBtnTextColor(builder.titleColor)
                .setPrivacyOffsetY(-1)
                .setPrivacyOffsetY_B(30)
                .setPrivacyState(true)
                .setLogBtnClickListener(new LogBtnClickListener(this))
                .setClauseColor(builder.clauseColor, clauseUrlColor);

        // Shares the builder's list rather than copying it, so views added through the same
        // Builder after build() also appear here. The list is null when addCustomView was never
        // called.
        this.customViews = builder.views;
    }

    /**
     * 界面配置的构建器
     */
    public static class Builder {

        /**
         * Copied into dialogTitle; unlike most titles it is not passed to themeBuilder.
         */
        public String title = "免密登录";

        /**
         * 电话号码的字体大小
         */
        public int numberSize = 18;

        /**
         * Ends up in brandOffsetY, not in any slogan field.
         */
        public int sloganSize = 15;

        public boolean checkboxDefault = false;

        public int titleColor = -1;

        public Drawable backgroundImage = null;

        public int statusBarColor = -1;

        public int logBtnTextSize = 46;

        public boolean hideNav = false;

        public String privacyText = null;

        public String privacyUrl = null;

        public String logBtnText = null;

        public String logoUrl = null;

        public String sloganText = null;

        public String authHint = null;

        public String privacyPrefix = null;

        public String dialogText = null;

        public String dialogUrl = null;

        /**
         * Copied into clauseColor and also passed as the first argument of setClauseColor.
         */
        public int clauseColor = -10066330;

        public int clauseUrlColor = -16742960;

        public boolean privacyAutoCheck = false;

        /**
         * 自定义控件
         */
        public ArrayList<CustomViewSetting> views = null;

        /**
         * Creates the list on first use and then appends entries in call order. Duplicates are
         * kept: adding the same view twice yields two settings. Returns this so that calls can be
         * chained.
         */
        public AuthUiConfig.Builder addCustomView(View view, boolean isFinish, boolean type, ViewListener listener) {
            if (views == null) {
                views = new ArrayList<CustomViewSetting>();
            }

            CustomViewSetting entry = new CustomViewSetting();
            entry.isFinish = isFinish;
            entry.type = type;
            entry.view = view;
            entry.listener = listener;
            views.add(entry);
            return this;
        }

        /**
         * 创建界面配置
         */
        public AuthUiConfig build() {
            // Each call builds a new config from the builder's current values, so one Builder can
            // produce several configs that share one views list.
            return new AuthUiConfig(this, null);
        }
    }
}
