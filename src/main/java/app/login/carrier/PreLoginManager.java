/*
 * Builds an encrypted login token from saved settings and hands it to OneKeyLoginManager as a 1000
 * result, or reports a 1014 failure if building it throws. report picks scene "4", "2" or "3" from
 * the operator and the saved woSwitch. requestToken packs the app ID, network type, gateway and
 * the saved DID and uuid into JSON, encrypts it with a key and IV cut from a digest of
 * carrierName, and Base64-encodes it. Both methods read context and carrierName from the shared
 * instance, so these fields must be set before report runs. When success is true, the current
 * one-key login page is closed before the result is reported.
 */
package app.login.carrier;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.stats.core.AppSettings;
import app.util.Defaults;
import app.util.text.StringHelper;

// ============================================================================
// 取号管理
// ============================================================================

/**
 * 取号管理器
 *
 * 组装加密 token 并通过 OneKeyLoginManager 上报结果。
 */
public class PreLoginManager {

    public Context context;
    public String carrierName;
    public static volatile PreLoginManager instance;

    /**
     * 根据运营商与 woSwitch 选择场景后请求 Token
     */
    public void report(String operator, String networkType, String gateway, boolean success, long offsetTime, long timeoutSec) {
        int defaultValue = Defaults.defaultValue;
        // woSwitch defaults to 1, so CUCC uses scene "4" unless another value is saved. For
        // example, 0 picks scene "2", which adds "nlt":"1" to the payload and calls
        // ToolUtils.clearCache after the result is reported.
        int woSwitch = AppSettings.getInt(context, "woSwitch", 1);
        String scene;

        if ("CUCC".equals(operator)) {
            if (1 == woSwitch) {
                scene = "4";
                requestToken(scene, operator, networkType, gateway, success, offsetTime, timeoutSec);
            } else {
                scene = "2";
                requestToken(scene, operator, networkType, gateway, success, offsetTime, timeoutSec);
                ToolUtils.clearCache(context);
            }
        } else {
            // Any operator other than "CUCC", null included, uses scene "3".
            scene = "3";
            requestToken(scene, operator, networkType, gateway, success, offsetTime, timeoutSec);
        }
    }

    /**
     * 组装并加密 Token 后上报结果
     */
    public final void requestToken(String scene, String operator, String networkType, String gateway, boolean success, long offsetTime, long timeoutSec) {
        long startTime = SystemClock.uptimeMillis();
        try {
            String appId = AppSettings.getString(context, "appId", "");
            String appKey = AppSettings.getString(context, "accountFlag", "");

            JSONObject params = new JSONObject();
            params.put("ap", appId);
            params.put("tk", networkType);
            params.put("au", gateway);
            params.put("dd", AppSettings.getString(context, "DID", ""));
            params.put("ud", AppSettings.getString(context, "uuid", ""));
            params.put("vs", "2.3.2.0");
            params.put("tp", "0");
            if ("2".equals(scene)) params.put("nlt", "1");

            String rawKey = AppSettings.digest(this.carrierName);
            // The first 16 characters become the key and the rest the IV. A digest shorter than 16
            // characters makes substring throw, and that ends in the 1014 report.
            String key = rawKey.substring(0, 16);
            String iv = rawKey.substring(16);
            byte[] encrypted = AppSettings.encrypt(params.toString().getBytes("utf-8"), key, iv);
            // The flags are distinct bits, so adding them combines them: the token has no '+',
            // '/', '=' or line breaks.
            String token = Base64.encodeToString(encrypted, Base64.URL_SAFE + Base64.NO_WRAP + Base64.NO_PADDING);

            JSONObject resultObj = new JSONObject();
            // With accountFlag "1", the appId sits between the scene and the dash. For example,
            // scene "4" and appId "abc" give "A4abc-<token>"; otherwise the result is
            // "A4-<token>".
            if (AppSettings.isNotEmpty(appKey) && "1".equals(appKey)) {
                resultObj.put("token", "A" + scene + appId + "-" + token);
            } else {
                resultObj.put("token", "A" + scene + "-" + token);
            }
            if (success) {
                closeAuthPage();
            }

            String json = resultObj.toString();
            int status = 1000;
            // Overwrites the expiry that PreFetchListener stored with its cached pre-fetch result.
            AppSettings.putLong(context, "timeend", 0L);
            OneKeyLoginManager.getInstance().reportResult(status, operator, json, networkType, startTime, offsetTime, timeoutSec);
        } catch (Exception e) {
            e.printStackTrace();
            // The auth page is closed on failure too when success is true, so it does not stay
            // open after a 1014 report.
            if (success) {
                closeAuthPage();
            }
            e.toString();
            int defaultValue = Defaults.defaultValue;
            OneKeyLoginManager.getInstance().reportFailure(1014, operator, StringHelper.formatError(e, StringHelper.newBuilderWith("getMobileNum--Exception_e="), 1014, e.getClass().getSimpleName()), 3, "1014", e.getClass().getSimpleName(), startTime, offsetTime, timeoutSec);
        }
    }

    /** 单例 */
    public static PreLoginManager getInstance() {
        // instance is volatile, so the unlocked first check sees a fully built object; the second
        // check stops two threads from each creating one.
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new PreLoginManager();
                }
            }
        }
        return instance;
    }

    public final void closeAuthPage() {
        WeakReference<ShanYanOneKeyActivity> ref = ShanYanOneKeyActivity.current;
        // The activity is held weakly and may already be collected, so both the reference and its
        // target are checked before finish is called.
        if (ref != null && ref.get() != null) {
            ShanYanOneKeyActivity.current.get().finish();
        }
    }
}
