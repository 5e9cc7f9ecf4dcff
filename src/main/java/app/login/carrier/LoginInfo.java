/*
 * Mutable holder for one login's identifiers, device and app details, result code, token, phone,
 * error text and start and end times. It has no behavior; callers fill and read its public fields
 * directly.
 */
package app.login.carrier;

public class LoginInfo {

    public String resultCode;

    public String networkType;

    public String carrier;

    public String sessionId;

    public String requestId;

    public int retryCount;

    public String osVersion;

    public String deviceModel;

    public String appKey;

    public String appId;

    public String appVersion;

    public String token;

    public String phone;

    public String appName;

    public String authUrl;

    public String packageName;

    public String logoUrl;

    public String errorMessage;

    public long startTime;

    public long endTime;

    public String timestamp;

    public String sign;

    public String operator;
}
