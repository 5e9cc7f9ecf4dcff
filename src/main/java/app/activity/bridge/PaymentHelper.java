/*
 * Starts payments for an Activity through either the Alipay SDK or a WeChat mini program, and
 * turns their result codes into toasts or EventBus posts. payWithAlipay runs the payment on its
 * own thread and sends toasts back through showToastOnUiThread; a success is posted as an
 * IndexedHolder on the default EventBus. launchWeChatMiniProgram installs a result callback on the
 * shared SdkManager before it sends the launch request, so results from that launch reach this
 * helper's handler. Both methods pass their input through StringDecoder.unscramble before use.
 */
package app.activity.bridge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.holder.IndexedHolder;
import app.share.sdk.JsonResult;
import app.share.sdk.ResultCallback;
import app.share.sdk.SdkManager;

public final class PaymentHelper {
    public final Activity activity;

    public PaymentHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * str is the order string; a null value throws NullPointerException on the payment thread, not
     * in the caller.
     */
    public final void payWithAlipay(final String str) {
        new Thread(new Runnable() {
            @Override
            public final void run() {
                // PayTask is built and payV2 is called inside this thread, so the caller returns
                // at once and the result is handled later.
                PayTask payTask = new PayTask(PaymentHelper.this.activity);
                String orderInfo = str;
                Objects.requireNonNull(orderInfo);
                Map<String, String> payV2 = payTask.payV2(StringDecoder.unscramble(orderInfo), true);
                // A missing resultStatus ends the thread without any toast or event.
                String resultStatus = payV2.get("resultStatus");
                if (resultStatus != null) {
                    String str2 = "";
                    // The switch on hashCode picks a case, and the equals check guards against
                    // another string with the same hash. For example, "6001" hashes to 1656379,
                    // matches, and toasts the text of resource 2131689831. The codes 4000, 5000,
                    // 6002, 6004 and 8000 toast resource 2131689838, and any other code shows
                    // nothing.
                    switch (resultStatus.hashCode()) {
                        case 1596796:
                            if (resultStatus.equals("4000")) {
                                String string0 = PaymentHelper.this.activity.getResources().getString(2131689838);
                                // A null resource string skips unscrambleWithSalt and toasts str2
                                // instead.
                                showToastOnUiThread(string0 != null ? StringDecoder.unscrambleWithSalt(string0, str2) : str2);
                                return;
                            }
                            return;
                        case 1626587:
                            if (resultStatus.equals("5000")) {
                                String string = PaymentHelper.this.activity.getResources().getString(2131689838);
                                showToastOnUiThread(string != null ? StringDecoder.unscrambleWithSalt(string, str2) : str2);
                                return;
                            }
                            return;
                        case 1656379:
                            if (resultStatus.equals("6001")) {
                                String string2 = PaymentHelper.this.activity.getResources().getString(2131689831);
                                showToastOnUiThread(string2 != null ? StringDecoder.unscrambleWithSalt(string2, str2) : str2);
                                return;
                            }
                            return;
                        case 1656380:
                            if (resultStatus.equals("6002")) {
                                String string3 = PaymentHelper.this.activity.getResources().getString(2131689838);
                                showToastOnUiThread(string3 != null ? StringDecoder.unscrambleWithSalt(string3, str2) : str2);
                                return;
                            }
                            return;
                        case 1656382:
                            if (resultStatus.equals("6004")) {
                                String string4 = PaymentHelper.this.activity.getResources().getString(2131689838);
                                showToastOnUiThread(string4 != null ? StringDecoder.unscrambleWithSalt(string4, str2) : str2);
                                return;
                            }
                            return;
                        case 1715960:
                            if (resultStatus.equals("8000")) {
                                String string5 = PaymentHelper.this.activity.getResources().getString(2131689838);
                                showToastOnUiThread(string5 != null ? StringDecoder.unscrambleWithSalt(string5, str2) : str2);
                                return;
                            }
                            return;
                        case 1745751:
                            // Only 9000 posts an event, IndexedHolder(110, 3), on the default
                            // EventBus; no toast is shown for it.
                            if (resultStatus.equals("9000")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedHolder(110, 3));
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        }).start();
    }

    /** ToastUtils draws into the top screen's window, so the payV2 thread hands it to the UI thread. */
    private void showToastOnUiThread(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(text);
            }
        });
    }

    /**
     * Registers the result callback, launches the WeChat mini program, then brings WeChat's main
     * screen to the front. A missing miniuser or minipath ends after its message.
     */
    public final void launchWeChatMiniProgram(String str) {
        String str2;
        // str must be non-null and is unscrambled once; the result is both parsed as JSON and
        // URL-encoded into the mini program path.
        Objects.requireNonNull(str);
        String unscramble = StringDecoder.unscramble(str);
        SdkManager instance = SdkManager.getInstance(this.activity);
        // Assigning the field replaces any callback set by an earlier launch on the same
        // SdkManager instance.
        instance.callback = new ResultCallback() {
            @Override
            public final void onResult(String str, String str2) {
                String str3 = "";
                // "0000" posts IndexedHolder(110, 2) and "1000" toasts resource 2131689831. A null
                // code, any other code, or a hash match that fails equals falls through to the
                // generic message below.
                if (str != null) {
                    switch (str.hashCode()) {
                        case 1477632:
                            if (str.equals("0000")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new IndexedHolder(110, 2));
                                return;
                            }
                            break;
                        case 1507423:
                            if (str.equals("1000")) {
                                String string = PaymentHelper.this.activity.getResources().getString(2131689831);
                                ToastUtils.showToast(string != null ? StringDecoder.unscrambleWithSalt(string, str3) : str3);
                                return;
                            }
                            break;
                    }
                }
                // The generic message is resource 2131689838 followed by the raw code, so a code
                // of 9999 ends the text with "9999"; a null code appends "null".
                StringBuilder sb = new StringBuilder();
                String string2 = PaymentHelper.this.activity.getResources().getString(2131689838);
                ToastUtils.showToast(sb.append(string2 != null ? StringDecoder.unscrambleWithSalt(string2, str3) : str3).append(str).toString());
            }
        };
        try {
            JSONObject jSONObject = new JSONObject(unscramble);
            // The user name starts as a fixed default and is replaced by miniuser, so the default
            // is sent only when reading appid throws before miniuser is read.
            String optString = "gh_placeholder";
            String string = "";
            try {
                // getString throws when appid is absent, which skips the miniuser and minipath
                // checks and goes to the catch with the default path.
                string = jSONObject.getString("appid");
                String miniUser = jSONObject.optString("miniuser");
                String miniPath = jSONObject.optString("minipath");
                if (TextUtils.isEmpty(miniUser) || TextUtils.isEmpty(miniPath)) {
                    instance.showToast("appid或跳转路径未配置请联系客户经理");
                    return;
                }
                // These checks run only after both values proved non-empty, so here miniuser
                // always becomes the user name and minipath always forms the path.
                if (!TextUtils.isEmpty(miniUser)) {
                    optString = miniUser;
                }
                if (TextUtils.isEmpty(miniPath)) {
                    str2 = "pages/appPay/index?appPayRequest=";
                } else {
                    // For minipath "pages/pay/index" the prefix is
                    // "pages/pay/index?appPayRequest=", and the URL-encoded order JSON is appended
                    // later.
                    str2 = miniPath + "?appPayRequest=";
                }
            } catch (JSONException e) {
                // A missing app id still launches the default mini program path
                e.printStackTrace();
                str2 = "pages/appPay/index?appPayRequest=";
            }
            // If the SDK's stored context is gone, 9999 is reported to this launch's callback.
            Context context = instance.contextRef.get();
            if (context == null) {
                ResultCallback resultCallback = instance.callback;
                if (resultCallback != null) {
                    resultCallback.onResult("9999", JsonResult.buildResultJson("传入的上下文环境不能为空", "context被系统回收", null));
                }
            } else {
                IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, string);
                // The full path is the prefix plus the URL-encoded unscrambled input, so the mini
                // program receives the whole request as one query value.
                String str4 = str2 + instance.urlEncode(unscramble);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = optString;
                req.path = str4;
                req.miniprogramType = 0;
                createWXAPI.sendReq(req);
            }
        } catch (JSONException e) {
            // Input that is not JSON skips the launch request but still falls through to opening
            // WeChat below.
            e.printStackTrace();
        }
        // WeChat's main screen is started on every path except the early return, including after a
        // failed parse or a lost context.
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setComponent(componentName);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so WeChat opens in its own task.
        intent.addFlags(268435456);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // WeChat is not installed.
            e.printStackTrace();
        }
    }
}
