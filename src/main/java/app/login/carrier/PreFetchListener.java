/*
 * Handles the JSON result of a carrier pre-fetch call and turns it into a statistics report
 * through AuthReporter2. Elapsed time is measured from startTime on the uptime clock. A result
 * with resultCode 0 and a resultData holding both a non-empty mobile and accessCode is cached in
 * AppSettings with an expiry and reported as 1022. Every other result is reported as 1023, and an
 * exception while handling it is reported as 1014. All reports carry the operator, scene code,
 * timeout and cost limit given at construction, with false as the final flag.
 */
package app.login.carrier;

import android.os.SystemClock;

import com.unicom.xiaowo.account.shield.ResultListener;

import org.json.JSONObject;

import app.stats.core.AppSettings;
import app.util.Defaults;
import app.util.text.StringHelper;

// ============================================================================
// 预取号结果回调处理器
// ============================================================================

/**
 * 预取号统计结果监听器
 *
 * 实现 ResultListener 接口，作为 SDK 的 onResult 回调。
 * 当 SDK 预取号完成后，根据返回的 resultCode 进行统计上报。
 *
 * 构造参数：
 *   - reporter: AuthReporter2 实例（统计上报器）
 *   - operator: 运营商标识
 *   - sceneCode: 场景码
 *   - startTime: 开始时间（uptimeMillis）
 */
public class PreFetchListener implements ResultListener {
    public final AuthReporter2 reporter;
    public final String operator;
    public final int sceneCode;
    public final long startTime;
    /**
     * timeoutMs and costLimit are passed unchanged into every report.
     */
    public final long timeoutMs;
    public final long costLimit;

    /**
     * SDK 预取号回调
     *
     * @param result JSON 格式的预取号结果
     */
    @Override
    public void onResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A missing resultCode reads as 0, so it is treated as success and the outcome then
            // depends on resultData.
            int resultCode = json.optInt("resultCode");
            String resultData = json.optString("resultData");
            String resultMsg = json.optString("resultMsg");

            if (resultCode == 0) {
                // 预取号成功
                if (!AppSettings.isNotEmpty(resultData)) {
                    // resultData 为空 → 上报 1023
                    reporter.report(1023, operator,
                            AppSettings.format(resultCode, resultMsg, result),
                            sceneCode, resultCode + "", resultMsg,
                            SystemClock.uptimeMillis() - startTime, timeoutMs, costLimit, false);
                    return;
                }

                // 解析预取号返回的 resultData（含 mobile 和 accessCode）
                JSONObject dataJson = new JSONObject(resultData);
                // A resultData that is not JSON object text has already thrown and goes to the
                // 1014 path. Missing keys read as empty strings and lead to 1023.
                String mobile = dataJson.optString("mobile");
                String accessCode = dataJson.optString("accessCode");

                if (AppSettings.isNotEmpty(mobile) && AppSettings.isNotEmpty(accessCode)) {
                    // 保存预取号结果
                    long preFlag = AppSettings.getLong(reporter.context, "cuccPreFlag", 1800L);
                    // The expiry uses wall-clock time, unlike the uptime-based cost. With the
                    // default 1800 seconds, "timeend" becomes now plus 1800000 ms.
                    // PreLoginManager.requestToken later resets it to 0.
                    long expireTime = preFlag * 1000L + System.currentTimeMillis();
                    AppSettings.putLong(reporter.context, "timeend", expireTime);
                    AppSettings.putString(reporter.context, "cucc_fakeMobile", mobile);
                    AppSettings.putString(reporter.context, "cucc_accessCode", accessCode);

                    // 上报预取号成功 1022
                    reporter.reportSuccess(1022, operator,
                            AppSettings.format(1022, resultMsg, "预取号成功"),
                            "", operator, sceneCode,
                            SystemClock.uptimeMillis() - startTime, timeoutMs, costLimit, false,
                            resultMsg);
                } else {
                    // mobile 或 accessCode 为空 → 上报 1023
                    reporter.report(1023, operator,
                            AppSettings.format(resultCode, resultMsg, result),
                            sceneCode, resultCode + "", resultMsg,
                            SystemClock.uptimeMillis() - startTime, timeoutMs, costLimit, false);
                }
            } else {
                // SDK 返回错误
                reporter.report(1023, operator,
                        AppSettings.format(resultCode, resultMsg, result),
                        sceneCode, resultCode + "", resultMsg,
                        SystemClock.uptimeMillis() - startTime, timeoutMs, costLimit, false);
            }
        } catch (Exception e) {
            // Reached from JSON parse errors and from exceptions thrown by the reporter calls
            // above. The exception's class name is reported as the message with code 1014.
            e.printStackTrace();
            e.toString();
            int defaultValue = Defaults.defaultValue;
            // 解析/处理异常 → 上报 1014
            reporter.report(1014, operator,
                    StringHelper.formatError(e, StringHelper.newBuilderWith("mOperatePreCUCC--Exception_e="), 1014, e.getClass().getSimpleName()), sceneCode,
                    "1014", e.getClass().getSimpleName(),
                    SystemClock.uptimeMillis() - startTime, timeoutMs, costLimit, false);
        }
    }

    /**
     * startTime must come from SystemClock.uptimeMillis, because every report subtracts it from
     * that clock.
     */
    public PreFetchListener(AuthReporter2 reporter, String operator, int sceneCode, long startTime, long timeoutMs, long costLimit) {
        this.reporter = reporter;
        this.operator = operator;
        this.sceneCode = sceneCode;
        this.startTime = startTime;
        this.timeoutMs = timeoutMs;
        this.costLimit = costLimit;
    }
}
