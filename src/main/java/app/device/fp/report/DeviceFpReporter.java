/*
 * Turns a fingerprint request into a general data report, sends it on a background thread and
 * polls a shared static slot until a reply arrives or about five minutes pass. It then copies the
 * reply's string map into a result object. A second path encodes log text with gzipBase64, sends
 * it through the log collection proxy and reads a success flag from the JSON reply. Both paths
 * cast the static client field to DeviceFpClient, so it must hold such an instance before either
 * is called.
 */
package app.device.fp.report;

import com.alipay.sdk.app.PayResultActivity;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.fp.DeviceFpApi;
import app.device.fp.DeviceFpClient;
import app.device.fp.ReportTask;
import app.device.fp.model.DeviceFpRequest;
import app.device.fp.model.DeviceFpResult;

public class DeviceFpReporter implements DeviceFpReportApi {

    /**
     * 唯一实例
     */
    public static DeviceFpReportApi instance;
    /**
     * API接口
     */
    public static DeviceFpApi client;


    /**
     * 指纹上报
     * @param deviceFpRequest DTO
     * @return DTO，无上报结果时为null
     */
    public synchronized DeviceFpResult reportDeviceInfo(DeviceFpRequest deviceFpRequest) throws InterruptedException {
        DataReportResult dataReportResult = null; // 结果
        DataReportRequest request = new DataReportRequest();
        request.os = deviceFpRequest.os;
        request.rpcVersion = deviceFpRequest.rpcVersion;
        request.bizType = "1";
        request.bizData = new HashMap<String, String>();
        request.bizData.put("apdid", deviceFpRequest.apdid);
        request.bizData.put("apdidToken", deviceFpRequest.apdidToken);
        request.bizData.put("umidToken", deviceFpRequest.umidToken);
        request.bizData.put("dynamicKey", deviceFpRequest.dynamicKey);
        request.deviceData = deviceFpRequest.deviceData;

        // 上报数据：在子线程中执行，轮询等待结果（最长约300秒）
        DeviceFpClient fpClient = (DeviceFpClient) client;
        // This throws NullPointerException when client was never set; the cast above already
        // throws ClassCastException if client is another DeviceFpApi type.
        Objects.requireNonNull(fpClient);
        if (fpClient.dataReportService != null) {
            // Cleared so the poll below waits for this report's result; calls run one at a time, as
            // they share this one slot.
            DeviceFpClient.lastResult = null;
            new Thread(new ReportTask(fpClient, request)).start();
            // Each pass sleeps 50 ms, and counting down from 300000 to 0 gives 6001 sleeps,
            // roughly 300 s. The loop stops early as soon as lastResult is non-null.
            for (int remaining = 300000; DeviceFpClient.lastResult == null && remaining >= 0; remaining -= 50) {
                Thread.sleep(50L);
            }
        }
        dataReportResult = DeviceFpClient.lastResult;

        if (dataReportResult == null) {
            // If no reply came within the wait, the caller gets null rather than an empty result.
            return null;
        }
        DeviceFpResult result = new DeviceFpResult();
        result.success = dataReportResult.success;
        result.resultCode = dataReportResult.resultCode;
        if (dataReportResult.resultData != null) {
            result.apdid = dataReportResult.resultData.get("apdid");
            result.apdidToken = dataReportResult.resultData.get("apdidToken");
            result.dynamicKey = dataReportResult.resultData.get("dynamicKey");
            result.timeInterval = dataReportResult.resultData.get("timeInterval");
            result.webrtcUrl = dataReportResult.resultData.get("webrtcUrl");
            // drmSwitch itself is always left empty, and only the first and third characters are
            // copied. For example, "101" gives "1" and "1", while "10" sets only the first.
            result.drmSwitch = "";
            String drmSwitch = dataReportResult.resultData.get("drmSwitch");
            if (PayResultActivity.PayUtils.isNotBlank(drmSwitch)) {
                if (drmSwitch.length() > 0) {
                    result.drmSwitchFirst = "" + drmSwitch.charAt(0);
                }
                if (drmSwitch.length() >= 3) {
                    result.drmSwitchThird = "" + drmSwitch.charAt(2);
                }
            }
            if (dataReportResult.resultData.containsKey("apse_degrade")){
                result.apseDegrade = dataReportResult.resultData.get("apse_degrade");
            }
        }
        return result;
    }


    /**
     * 日志采集上报
     * @param logInfo logInfo
     * @return true|false
     */
    public boolean collectLog(String logInfo) throws JSONException {
        String json = null;
        DeviceFpClient fpClient = (DeviceFpClient) client;
        Objects.requireNonNull(fpClient);
        // 参数
        if (PayResultActivity.PayUtils.isBlank(logInfo)) {
            return false;
        }
        // RPC接口
        BugTrackMessageService bugTrackService = fpClient.bugTrackService;
        if (bugTrackService == null) {
            return false;
        }
        try {
            // Any failure of the call is swallowed, leaving json null, so the blank check below
            // returns false.
            json = bugTrackService.logCollect(PayResultActivity.PayUtils.gzipBase64(logInfo)); // 组装参数并执行
        } catch (Throwable e) {
        }

        if (PayResultActivity.PayUtils.isBlank(json)) {
            return false;
        }
        // 解析JSON
        JSONObject o = new JSONObject(json);
        // JSONObject.get throws JSONException when success is missing, and the cast throws
        // ClassCastException if the value is not a Boolean.
        return (Boolean) o.get("success");
    }
}
