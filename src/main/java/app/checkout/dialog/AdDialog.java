/*
 * Builds a centered ad popup whose banner image is loaded from the adSlotId string and whose two
 * buttons each report a MainAdClick event before dismissing. The banner opens AdState.currentAd.
 * For dump type 6 it also stores the click time under ad_red_envelope in preferences. The close
 * button only reports and dismisses. A shared AdFlag and a shownToday check taken at construction
 * decide whether the dismissal itself opens a dump type 6 ad and records that time.
 */
package app.checkout.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.sdk.app.PayResultActivity;
import com.iBookStar.R;
import com.ixnovel.comic.mvvm.model.bean.AD;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import app.ad.AdState;
import app.activity.bridge.AdNavigator;
import app.analytics.ClickReporter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.ui.dialog.DialogBuilder;
import app.util.internal.AdFlag;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util2.DateUtils;
import app.util2.JsonUtils;

/**
 * 广告弹窗
 */
public final class AdDialog {
    /**
     * Stays null when adSlotId is null or empty, because the constructor then builds nothing; the
     * click and dismiss listeners read it back at click time to dismiss the popup.
     */
    public DialogBuilder dialog;

    /**
     * adSlotId is used as the banner's image URL. Throws NullPointerException naming the resource
     * when the banner or close view is absent from the inflated layout.
     */
    public AdDialog(final Activity activity, String adSlotId) {
        if (adSlotId != null && !Intrinsics.areEqual(adSlotId, "")) {

            final AdFlag flag = new AdFlag();
            AD currentAd = AdState.currentAd;
            String adBookId = currentAd !=null ? currentAd.getBookId() :null;
            // pending starts true only when a current ad exists and its book id contains the
            // character 1, e.g. "210" sets it while "23" or a null ad leaves it false; a banner
            // click clears it.
            boolean isTargetBook = adBookId != null && StringsKt.contains(adBookId, "1", false);
            flag.pending = isTargetBook;
            //检查今天是否已经展示过广告
            DateUtils dateUtils = DateUtils.INSTANCE;
            // Compares the stored time's day with today as yyyy-MM-dd strings, so any time earlier
            // today counts and a new day resets it. It is read once here, so clicks during this
            // dialog's life do not change it; with nothing stored the 0 default formats to a
            // long-past day and gives false.
            final boolean shownToday = Intrinsics.areEqual(
                    dateUtils.formatTime(activity.getSharedPreferences("ad_red_envelope", Context.MODE_PRIVATE)
                            .getLong("ad_red_envelope", 0L), "yyyy-MM-dd"),
                    dateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
            );

            //初始化
            View root = activity.getLayoutInflater().inflate(2131427418, null, false);
            // missingId follows the view being looked up so the exception below names the first
            // one not found.
            int missingId = 2131231021;
            ImageView bannerView = root.findViewById(2131231021);
            if (bannerView != null) {
                missingId = R.id.iv_close;
                ImageView closeView = root.findViewById(R.id.iv_close);
                if (closeView != null) {
                    FrameLayout layout = (FrameLayout) root;
                    final DialogBuilder builder = new DialogBuilder(activity, layout, Gravity.CENTER);
                    builder.setSize(true, false);
                    // Touching outside does not cancel the popup. All settings are made before
                    // apply(), and the builder is stored in the field before the listeners that
                    // read it are attached.
                    builder.dialog.setCanceledOnTouchOutside(false);
                    builder.cancelable = false;
                    builder.apply();
                    dialog = builder;
                    //设置图片
                    ImageRequest request = ImageLoader.with(activity).asType(String.class);
                    // The constructor argument is the URL here, loaded center-cropped into the
                    // banner view.
                    request.url = adSlotId;
                    request.centerCrop = true;
                    request.into(bannerView);
                    //设置图片点击事件
                    bannerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            Context activityContext = activity;
                            ClickReporter.reportViewClick(v);
                            //获取當前廣告
                            AD ad = AdState.currentAd;
                            // With no current ad the click is reported but nothing else happens
                            // and the popup stays open.
                            if (ad !=null){
                                //用于记录广告是否被点击和关闭。
                                Boolean adClick = true;
                                Boolean closeClick = false;
                                // 创建一个包含广告点击和关闭状态的有序映射。
                                LinkedHashMap map = new LinkedHashMap();
                                map.put("adClick", adClick);
                                map.put("closeClick", closeClick);
                                //创建一个JSONObject对象，包含上述映射。
                                JSONObject data =  new JSONObject(map);

                                JsonUtils.toJson(data);
                                //传递事件名称和数据
                                PayResultActivity.PayUtils.reportEvent("MainAdClick", data, 0);
                                // 处理广告点击
                                AdNavigator.navigateToAd(ad);
                                // Cleared before the dismiss below fires the dismiss listener, so
                                // that listener does not open the same ad a second time.
                                flag.pending = false;
                                // 记录点击时间
                                if (ad.getDumpType() ==6){
                                    long clickTime = System.currentTimeMillis();
                                    String preferenceName = "ad_red_envelope";
                                    SharedPreferences preferences = activityContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putLong("ad_red_envelope", clickTime);
                                    editor.apply();
                                }
                                // 关闭对话框
                                DialogBuilder dialogBuilder = dialog;
                                if (dialogBuilder != null) {
                                    dialogBuilder.dismiss();
                                }
                            }
                        }
                    });
                    // The close button reports adClick false and closeClick true but leaves
                    // flag.pending as it was, so a pending dump type 6 ad can still open from the
                    // dismiss listener.
                    closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            ClickReporter.reportViewClick(v);
                            Boolean adClick = false;
                            Boolean closeClick = true;
                            LinkedHashMap map = new LinkedHashMap();
                            map.put("adClick", adClick);
                            map.put("closeClick", closeClick);
                            JSONObject data =  new JSONObject(map);
                            JsonUtils.toJson(data);
                            PayResultActivity.PayUtils.reportEvent("MainAdClick", data, 0);
                            DialogBuilder dialogBuilder = dialog;
                            if (dialogBuilder != null) {
                                dialogBuilder.dismiss();
                            }
                        }
                    });
                    //设置关闭事件监听器
                    DialogBuilder dialogBuilder = dialog;
                    if (dialogBuilder != null) {
                        dialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public final void onDismiss(DialogInterface dialog) {
                                // Opens an ad on dismissal only when pending is still set, meaning
                                // the banner was not used, and no time for today was stored when
                                // the dialog was built. The ad is re-read here, so a change to
                                // AdState.currentAd since construction is used.
                                if (flag.pending && !shownToday) {
                                    AD ad = AdState.currentAd;
                                    if (ad != null && ad.getDumpType() == 6) {
                                        AD currentAd = AdState.currentAd;
                                        AdNavigator.navigateToAd(currentAd);
                                        // Stores the time under the same key as a banner click, so
                                        // the next dialog built today finds shownToday true.
                                        long saveTime = System.currentTimeMillis();
                                        String preferenceName = "ad_red_envelope";
                                        SharedPreferences preferences = activity.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putLong("ad_red_envelope", saveTime);
                                        editor.apply();
                                    }
                                }
                            }
                        });
                    }
                    // Returning here skips the exception below, which is reached only when a
                    // lookup returned null.
                    return;
                }
            }
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }
}
