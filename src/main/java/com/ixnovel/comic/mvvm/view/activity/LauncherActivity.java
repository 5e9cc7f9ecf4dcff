/*
 * Acts as the entry screen. On its first window focus it restores the saved Config, then either
 * shows a consent dialog when no first start-up time is recorded, or initializes the SDKs and
 * loads the splash ad. The consent text links to the user agreement and privacy policy through
 * clickable spans that open WebViewActivity. Declining leads to a non-cancelable exit dialog,
 * while agreeing records the start-up time and continues to the splash ad. Separately, initViews
 * reports a page-show event, trims the comic history to its 200 newest rows and, on API 25 and up,
 * publishes two launcher shortcuts.
 */
package com.ixnovel.comic.mvvm.view.activity;

import android.text.Spanned;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayResultActivity;
import com.google.gson.reflect.TypeToken;
import com.iBookStar.R;
import com.ixnovel.comic.app.App;
import com.ixnovel.comic.mvvm.model.bean.Config;
import com.ixnovel.comic.mvvm.model.bean.dto.DaoSession;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.ixnovel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import org.json.JSONObject;

import app.base.ui.BaseActivity;
import app.ui.dialog.DialogBuilder;
import app.util2.ActivityStack;
import app.util2.JsonUtils;
import app.util2.PrefsUtils;
import app.ad.AdState;
import app.comic.database.DaoSessionHolder;
import app.activity.ads.LauncherAdListener;
import app.activity.ads.LauncherClickListener;
import app.activity.bridge.KsAdLoader;
import app.activity.bridge.StringDecoder;
import app.analytics.ClickReporter;

public final class LauncherActivity extends BaseActivity {
    /**
     * Set once the first focus gain is handled, so later focus changes, such as returning from a
     * dialog or another activity, do not repeat the dialog or the splash ad load.
     */
    public boolean hasHandledFocus;

    public static final int DEFAULT_STATE = 0;

    /**
     * Static and given the activity so the welcome dialog's cancel paths can call it from inner
     * classes. Both the builder's cancelable field and setCancelable are turned off, and only
     * tv_confirm gets a listener, which is handed both the activity and the dialog.
     */
    public static final void showExitDialog(LauncherActivity activity) {
        View inflate = activity.getLayoutInflater().inflate(R.layout.transparent_view, null, false);
        // i tracks the view being checked, so the exception names the first missing id.
        int i = R.id.tv_confirm;
        TextView textView = inflate.findViewById(R.id.tv_confirm);
        if (textView != null) {
            i = R.id.tv_content;
            TextView textView2 = inflate.findViewById(R.id.tv_content);
            if (textView2 != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                DialogBuilder dialog = new DialogBuilder(activity, frameLayout, 17);
                dialog.setSize(true, false);
                dialog.cancelable = false;
                dialog.setCancelable(false);
                dialog.apply();
                textView.setOnClickListener(new LauncherClickListener(activity, dialog));
                dialog.show();
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; its first press, with repeat count 0, is consumed by
        // returning true so it does not close the launcher, while other keys and held-down repeats
        // get the default handling.
        if (keyCode != 4 || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !this.hasHandledFocus) {
            // The anonymous TypeToken subclass carries the generic type for Gson; a missing saved
            // config leaves AdState.config unchanged.
            Config object = PrefsUtils.getObject(this, "config", new TypeToken<Config>() {
            });
            if (object != null) {
                AdState.config = object;
            }
            // A stored value of 0 means no start-up time is on record; the confirm button in
            // showWelcomeDialog writes the current time under this same key name.
            if (PrefsUtils.getLong(this, "first start-up") == 0) {
                showWelcomeDialog();
            } else {
                // SDKs are initialized before the splash ad loads, the same order used after the
                // user agrees in the welcome dialog.
                App.initSdks(this);
                KsAdLoader.loadSplashAd(this, new LauncherAdListener(this));
            }
            this.hasHandledFocus = true;
        }
    }

    /**
     * Builds the consent dialog from dialog_welcome, checking tv_cancel, tv_confirm, tv_content
     * and tv_title in that order and throwing with the first missing id's name. A cancel, like the
     * cancel button, dismisses this dialog and opens the exit dialog.
     */
    public final void showWelcomeDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_welcome, null, false);
        int i = R.id.tv_cancel;
        TextView textView = inflate.findViewById(R.id.tv_cancel);
        if (textView != null) {
            i = R.id.tv_confirm;
            TextView textView2 = inflate.findViewById(R.id.tv_confirm);
            if (textView2 != null) {
                i = R.id.tv_content;
                TextView textView3 = inflate.findViewById(R.id.tv_content);
                if (textView3 != null) {
                    i = R.id.tv_title;
                    TextView textView4 = inflate.findViewById(R.id.tv_title);
                    if (textView4 != null) {
                        FrameLayout frameLayout = (FrameLayout) inflate;
                        DialogBuilder dialog = new DialogBuilder(this, frameLayout, 17);
                        dialog.setSize(true, false);
                        dialog.cancelable = false;
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public final void onCancel(DialogInterface _dialog) {
                                _dialog.dismiss();
                                LauncherActivity.showExitDialog(LauncherActivity.this);
                            }
                        });
                        dialog.apply();
                        StringBuilder sb = new StringBuilder();
                        sb.append("欢迎使用");
                        sb.append(getResources().getString(com.kwad.sdk.R.string.app_name));
                        String sb2 = sb.toString();
                        textView4.setText(sb2);
                        // A transparent highlight keeps a tapped link from being shaded.
                        textView3.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("我们非常重视您的隐私保护和个人信息保护，");
                        sb3.append("依据最新的法律，在您使用");
                        sb3.append(getResources().getString(com.kwad.sdk.R.string.app_name).toString());
                        sb3.append("App前，请认真阅读并充分理解以下条款：《用户协议》及《隐私政策》");
                        sb3.append("如同意以上条款，请点击同意开始接受我们的服务。");
                        String sb4 = sb3.toString();
                        SpannableString spannableString = new SpannableString(sb4);
                        String spannableString2 = spannableString.toString();
                        // Each bracketed title, such as 《用户协议》, is 6 characters long, so [index,
                        // index + 6) covers the brackets too. Text typed at either edge does not
                        // join the span.
                        int indexOf = kotlin.text.StringsKt.indexOf(spannableString2, "《用户协议》", 0, false);
                        String spannableString3 = spannableString.toString();
                        // Both titles are part of the text built just above, so each search from
                        // position 0 finds its first occurrence.
                        int indexOf2 = kotlin.text.StringsKt.indexOf(spannableString3, "《隐私政策》", 0, false);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "用户协议");
                                // The URL is read from AdState when the link is tapped, not when
                                // the dialog is built, so a value set later is still used.
                                bundle.putString("url", AdState.userAgreementUrl);
                                ActivityStack.INSTANCE.startActivityWithExtras(WebViewActivity.class, bundle);
                            }

                            // Leaves the link text without the default span styling.
                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                            }
                        }, indexOf, indexOf + 6, 33);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "隐私政策");
                                bundle.putString("url", AdState.privacyPolicyUrl);
                                ActivityStack.INSTANCE.startActivityWithExtras(WebViewActivity.class, bundle);
                            }

                            // Leaves the link text without the default span styling.
                            @Override
                            public void updateDrawState(TextPaint textPaint) {
                            }
                        }, indexOf2, indexOf2 + 6, 33);
                        // The color spans cover the same six characters as the clickable spans.
                        // Because updateDrawState is empty, this color is the links' only visible
                        // styling.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.exo_error_message_color_light)), indexOf, indexOf + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.exo_error_message_color_light)), indexOf2, indexOf2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod routes taps on the text view to the ClickableSpan
                        // onClick methods; without it the links would not respond.
                        textView3.setMovementMethod(LinkMovementMethod.getInstance());
                        textView3.setText(spannableString);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View _view) {
                                ClickReporter.reportViewClick(_view);
                                dialog.dismiss();
                                LauncherActivity.showExitDialog(LauncherActivity.this);
                            }
                        });
                        textView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View _view) {
                                ClickReporter.reportViewClick(_view);
                                dialog.dismiss();
                                // SDKs start only after consent. The start-up time is then saved
                                // under the name onWindowFocusChanged checks, so a later launch
                                // can take the direct path to initSdks and the splash ad.
                                App.initSdks(LauncherActivity.this);
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences.Editor editor = LauncherActivity.this.getSharedPreferences("first start-up", Context.MODE_PRIVATE).edit();
                                editor.putLong("first start-up", currentTimeMillis);
                                editor.apply();
                                SharedPreferences.Editor editor2 = LauncherActivity.this.getSharedPreferences("brightness", Context.MODE_PRIVATE).edit();
                                // A brightness of 127 is stored at the same moment as the first
                                // start-up time.
                                editor2.putInt("brightness", 127);
                                editor2.apply();
                                KsAdLoader.loadSplashAd(LauncherActivity.this, new LauncherAdListener(LauncherActivity.this));
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initViews() {
        // The switch value equals its only case, so the map always holds launcherShow=showSuccess
        // before it is reported as a PageShow event.
        Map linkedHashMap = new LinkedHashMap();
        switch (1626705597) {
            case 1626705597:
                linkedHashMap.put("launcherShow", "showSuccess");
                break;
            default:
                break;
        }
        JSONObject jSONObject = new JSONObject(linkedHashMap);
        JsonUtils.toJson(jSONObject);
        PayResultActivity.PayUtils.reportEvent("PageShow", jSONObject, 0);
        List list = null;
        DtoComicHistoryDao dtoComicHistoryDao = null;
        // Any failure in the query is printed and leaves list null, which skips the trimming
        // below.
        try {
            DaoSession daoSession = DaoSessionHolder.session;
            org.greenrobot.greendao.query.QueryBuilder queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
            org.greenrobot.greendao.Property property = DtoComicHistoryDao.Properties.Uid;
            org.greenrobot.greendao.query.WhereCondition uidCondition = property.eq(AdState.uid);
            org.greenrobot.greendao.query.WhereCondition emptyUidCondition = property.eq("");
            org.greenrobot.greendao.query.WhereCondition[] moreConditions = new org.greenrobot.greendao.query.WhereCondition[0];
            // Rows for the current uid and rows with an empty uid are both included, newest
            // UpdateTime first, so the tail of the list holds the oldest entries.
            queryBuilder.where(queryBuilder.or(uidCondition, emptyUidCondition, moreConditions));
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            list = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removes the history entries past the first 200.
        if (list != null && list.size() > 200) {
            ArrayList arrayList = new ArrayList();
            int size = list.size();
            // Walks from the last index down to 200. With 250 rows it collects the ids at indices
            // 249 through 200, which are the 50 oldest, and keeps the 200 newest.
            while (--size >= 0 && size >= 200) {
                arrayList.add(((DtoComicHistory) list.get(size)).getId());
            }
            if (arrayList.size() > 0) {
                DaoSession daoSession2 = DaoSessionHolder.session;
                if (daoSession2 != null) {
                    dtoComicHistoryDao = daoSession2.getDtoComicHistoryDao();
                }
                try {
                    // All collected keys are deleted in one transaction; an exception is printed
                    // rather than thrown, so start-up continues.
                    dtoComicHistoryDao.deleteByKeyInTx(arrayList);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // ShortcutManager exists from API level 25, so older devices get no shortcuts.
        if (Build.VERSION.SDK_INT >= 25) {
            String string = getString(R.string.cds_h);
            // Each label comes from a string resource run through StringDecoder; a null resource
            // string gives an empty label.
            String unscrambleWithSalt = string != null ? StringDecoder.unscrambleWithSalt(string, "") : "";
            // The shortcut id and its extra are 1 here and 2 for the second. Both intents open
            // ShortcutLauncher, which can tell the two apart by the extra.
            Intent putExtra = new Intent().setAction("android.intent.action.VIEW").putExtra("shortcut", "1");
            putExtra.setClass(this, ShortcutLauncher.class);
            ShortcutInfo.Builder longLabel = new ShortcutInfo.Builder(this, "1").setShortLabel(unscrambleWithSalt).setLongLabel(unscrambleWithSalt);
            ShortcutInfo build = longLabel.setIcon(Icon.createWithResource(this, R.mipmap.shortcut_h)).setIntent(putExtra).build();
            String string2 = getString(R.string.cds_c);
            String unscrambleWithSalt2 = string2 != null ? StringDecoder.unscrambleWithSalt(string2, "") : "";
            Intent putExtra2 = new Intent().setAction("android.intent.action.VIEW").putExtra("shortcut", "2");
            putExtra2.setClass(this, ShortcutLauncher.class);
            ShortcutInfo.Builder longLabel2 = new ShortcutInfo.Builder(this, "2").setShortLabel(unscrambleWithSalt2).setLongLabel(unscrambleWithSalt2);
            ShortcutInfo build2 = longLabel2.setIcon(Icon.createWithResource(this, R.mipmap.shortcut_c)).setIntent(putExtra2).build();
            // setDynamicShortcuts replaces any dynamic shortcuts already published, so running
            // this on every launch keeps these two instead of adding more.
            Object systemService = getSystemService(ShortcutManager.class);
            ((ShortcutManager) systemService).setDynamicShortcuts(new ArrayList(java.util.Arrays.asList(new ShortcutInfo[]{build, build2})));
        }
    }
}
