/*
 * Runs as a background job that builds a DeviceInfo snapshot from telephony, Wi-Fi and build data,
 * derives a device ID and a record digest, and then drops, sends at once or stores the login
 * record, depending on the saved "reportFlag" interval. It shares state with ReportManager: it
 * creates reportManager.store on first use, and for a batch it writes reportCount and pageCount
 * before calling ReportManager.upload, then clears pending. Values kept in AppSettings ("uuid",
 * "DID", "reportTimestart", "reportFlag", "reportCount") carry over between runs. Any Exception is
 * printed and swallowed, so run never passes one to the thread running it.
 */
package app.login.carrier;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Locale;

import app.login.sdk.store.ReportStore;
import app.stats.core.AppSettings;
import app.util.Defaults;
import app.util.DeviceUtils;
import app.util.MacAddressUtils;

// ============================================================================
// 统计上报任务
// ============================================================================

/**
 * 统计上报执行任务
 *
 * 负责组装设备信息、登录信息，然后调用 ReportManager 的发送逻辑。
 *
 * 构造参数：
 *   - reportManager: ReportManager 实例
 *   - params: 登录统计信息
 *   - forceSend: 是否强制发送
 */
public class DeviceReportTask implements Runnable {
    /**
     * The login record; run overwrites its appName with the device ID and its timestamp with a
     * digest before it is stored or sent.
     */
    public final LoginInfo params;
    public final ReportManager reportManager;
    /**
     * Only handed to store.saveRecord together with the record.
     */
    public final boolean forceSend;

    public DeviceReportTask(ReportManager manager, LoginInfo params, boolean forceSend) {
        this.reportManager = manager;
        this.params = params;
        this.forceSend = forceSend;
    }

    @Override
    public void run() {
        try {
            // The store is kept on the manager, so later tasks reuse the one created here for
            // saving and counting records.
            if (this.reportManager.store == null) {
                this.reportManager.store = new ReportStore(this.reportManager.context);
            }

            // ── 满足条件时清除 uuid ──
            if ("4".equals(this.params.resultCode) && "4".equals(this.params.authUrl)
                    || "4".equals(this.params.resultCode) && "0".equals(this.params.networkType)
                    || "3".equals(this.params.resultCode) && "0".equals(this.params.networkType) && !"1031".equals(this.params.token)) {
                // The saved uuid is blanked when resultCode is "4" with authUrl "4" or networkType
                // "0", or when resultCode is "3" with networkType "0" and a token other than
                // "1031". For example, resultCode "3", networkType "0" and token "1031" keeps it.
                AppSettings.putString(this.reportManager.context, "uuid", "");
            }

            // ── 采集设备信息 ──
            // 获取MAC地址（根据Android版本选择不同方式）
            String macAddress;
            DeviceInfo deviceInfo = new DeviceInfo();
            Context context = this.reportManager.context;
            int defaultValue = Defaults.defaultValue;
            String imei = "";
            String rawImei = "";
            // The IMEI stays "" unless the lookup returns non-empty text. Below API 26 a helper
            // reads it; from API 26 TelephonyManager.getImei is called only when READ_PHONE_STATE
            // is granted.
            try {
                // API 26 以下用旧方式，之后需 READ_PHONE_STATE 权限
                TelephonyManager tm = (TelephonyManager) context.getSystemService("phone");
                if (tm != null) {
                    if (Build.VERSION.SDK_INT < 26) {
                        rawImei = DeviceUtils.getImeiLegacy(context, DeviceUtils.getSlotIndex(context));
                    } else if (DeviceUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
                        rawImei = tm.getImei(DeviceUtils.getSlotIndex(context));
                    } else {
                        rawImei = "";
                    }
                } else {
                    rawImei = "";
                }
                if (AppSettings.isNotEmpty(rawImei)) {
                    imei = rawImei;
                }
            } catch (Exception e) {
                e.printStackTrace();
                imei = rawImei;
            }
            deviceInfo.imei = imei;
            deviceInfo.subscriberId = DeviceUtils.getSubscriberId(this.reportManager.context);
            deviceInfo.simSerial = DeviceUtils.getSimSerial(this.reportManager.context);
            Context macContext = this.reportManager.context;
            // Below API 23 the MAC comes from the Wi-Fi connection info, on 23 from
            // getMacAddress23 and from 24 up from getMacAddress24. Any exception yields the fixed
            // fallback string.
            try {
                // 根据API Level选择不同的MAC地址获取方式
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 23) {
                    // Android 6.0 之前：通过 WifiManager 获取
                    if (macContext == null) {
                        macAddress = "02:00:00:00:00:00"; // 默认MAC地址
                    } else {
                        WifiManager wm = (WifiManager) macContext.getApplicationContext().getSystemService("wifi");
                        // The fallback stays when there is no WifiManager, but a null connection
                        // info yields null instead.
                        macAddress = "02:00:00:00:00:00";
                        if (wm != null) {
                            WifiInfo wi = null;
                            try {
                                wi = wm.getConnectionInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (wi == null) {
                                macAddress = null;
                            } else {
                                macAddress = wi.getMacAddress();
                                // Locale.ENGLISH keeps the upper-cased hex letters the same
                                // whatever the device locale is.
                                if (AppSettings.isNotEmpty(macAddress)) {
                                    macAddress = macAddress.toUpperCase(Locale.ENGLISH);
                                }
                            }
                        }
                    }
                } else if (sdkInt >= 23 && sdkInt < 24) {
                    macAddress = MacAddressUtils.getMacAddress23(); // Android 6.x 方式
                } else if (sdkInt >= 24) {
                    macAddress = MacAddressUtils.getMacAddress24(); // Android 7+ 方式
                } else {
                    macAddress = "02:00:00:00:00:00";
                }
            } catch (Exception e) {
                macAddress = "02:00:00:00:00:00";
            }
            deviceInfo.macAddress = macAddress;
            deviceInfo.protocolVersion = "2"; // 协议版本
            deviceInfo.model = Build.MODEL;   // 设备型号
            deviceInfo.brand = Build.BRAND;   // 设备品牌

            // 设备唯一标识 DID = digest(imei + subscriberId + simSerial + macAddress)
            String did = AppSettings.digest(deviceInfo.imei + deviceInfo.subscriberId + deviceInfo.simSerial + deviceInfo.macAddress);
            // The ID is the digest of imei, subscriberId, simSerial and macAddress joined as text,
            // so a null part adds the word "null". It is also copied to params.appName and saved
            // as "DID", which PreLoginManager.requestToken puts into its token.
            deviceInfo.deviceId = did;
            this.params.appName = did;
            AppSettings.putString(this.reportManager.context, "DID", did);
            
            // ── timestamp = digest(appName + appId + packageName + sign + operator + resultCode + authUrl + token + logoUrl + carrier + errorMessage) ──
            this.params.timestamp = AppSettings.digest(this.params.appName + this.params.appId + this.params.packageName 
                + this.params.sign + this.params.operator + this.params.resultCode + this.params.authUrl 
                + this.params.token + this.params.logoUrl + this.params.carrier + this.params.errorMessage);
            
            // ── 批量发送判断逻辑 ──
            long reportStart = AppSettings.getLong(this.reportManager.context, "reportTimestart", 1L);
            // A stored 1, which is also the read default, means no window start exists yet, so the
            // current time becomes the start.
            if (reportStart == 1L) {
                AppSettings.putLong(this.reportManager.context, "reportTimestart", System.currentTimeMillis());
                reportStart = System.currentTimeMillis();
            }
            // The interval is in seconds, since it is scaled by 1000 against millisecond clocks
            // below. The default 600 gives a window of 600000 ms after reportTimestart.
            long reportFlag = AppSettings.getLong(this.reportManager.context, "reportFlag", 600L);
            
            // 场景1：上报间隔 = -1 → 不存储也不发送
            if (reportFlag == -1L) {
                return;
            }
            // 场景2：上报间隔 = 0 → 立即发送单条（不存储）
            if (reportFlag == 0L) {
                ReportManager.sendDirect(this.reportManager, deviceInfo, this.params);
            } else {
                // 场景3：上报间隔 > 0 → 存储到本地
                this.reportManager.store.saveDeviceInfo(deviceInfo);
                // Both are saved before the batch check, so the count that follows includes this
                // record.
                this.reportManager.store.saveRecord(this.params, this.forceSend);

                // 触发批量发送的条件（满足任一条件即批量发送）：
                // 1. resultCode=4 且 authUrl=4
                // 2. resultCode=4 且 networkType=0
                // 3. authUrl=11
                // 4. 当前时间 > reportTimestart + 上报间隔
                if ("4".equals(this.params.resultCode) && "4".equals(this.params.authUrl)
                        || "4".equals(this.params.resultCode) && "0".equals(this.params.networkType)
                        || "11".equals(this.params.authUrl)
                        || System.currentTimeMillis() > reportFlag * 1000L + reportStart) {
                    // 从配置读取每页上报条数
                    this.reportManager.reportCount = AppSettings.getLong(this.reportManager.context, "reportCount", 100L);
                    // For example, 250 stored records and a reportCount of 100 give 2.5, rounded
                    // up to 3 pages. reportTimestart is not moved here, so once the window has
                    // passed, every later stored record also meets the time condition.
                    if (this.reportManager.store.count() > 0L) {
                        // 计算页数 = 总数 / 每页条数（向上取整）
                        this.reportManager.pageCount = (int)Math.ceil((float)this.reportManager.store.count() / (float)this.reportManager.reportCount);
                        // 执行批量发送流程
                        ReportManager.upload(this.reportManager);
                        // pending is cleared only after upload returns, and only when the store
                        // was not empty.
                        this.reportManager.pending = false;
                    }
                }
            }
        }
        catch (Exception e) {
            // Catches failures from the settings, the store, the digest and the send calls alike.
            e.printStackTrace();
        }
    }
}
