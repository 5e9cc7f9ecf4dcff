package app.login.carrier;

// ============================================================================
// 设备信息模型
// ============================================================================

/**
 * 设备信息数据模型
 *
 * 存储设备硬件标识信息。
 */
public class DeviceInfo {
    public String macAddress;       // MAC 地址
    public String deviceId;         // 设备ID（由 imei、subscriberId、simSerial、macAddress 摘要生成）
    public String subscriberId;     // 用户标识
    public String model;            // 设备型号
    public String brand;            // 设备品牌
    public String simSerial;        // SIM卡序列号
    public String imei;             // IMEI
    /**
     * DeviceReportTask also assigns "2" to every instance it builds, so this default and that
     * assignment must change together.
     */
    public String protocolVersion = "2"; // 协议版本
}
