/*
 * A plain holder for the values of one device report; deviceData carries the collected key-value
 * pairs.
 */
package app.device.fp.model;

import java.util.Map;

/**
 * What DeviceFpReporter.reportDeviceInfo sends.
 */
public class DeviceFpRequest {
    public String os;
    public String rpcVersion;
    public String apdid;
    public String apdidToken;
    public String umidToken;
    public String dynamicKey;
    public Map<String, String> deviceData;
}
