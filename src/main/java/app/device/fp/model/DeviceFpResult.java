/*
 * A plain holder for a report's outcome. success is false unless set, since a new instance starts
 * with every field at its default.
 */
package app.device.fp.model;

/**
 * What DeviceFpReporter.reportDeviceInfo returns; the string fields stay null when the report had
 * no result data.
 */
public class DeviceFpResult {
    public boolean success;
    public String resultCode;
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String webrtcUrl;
    public String drmSwitch;
    public String drmSwitchFirst;
    public String drmSwitchThird;
    public String apseDegrade;
}
