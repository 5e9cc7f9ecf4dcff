/*
 * AuthReporter listener that keeps the AuthManager and records the carrier read from the manager's
 * context when it is constructed.
 */
package app.auth.core;

import app.login.carrier.AuthReporter;
import app.util.DeviceUtils;

public class PhoneInfoHolder implements AuthReporter.ReportListener {
    public final AuthManager manager;
    public String phoneInfo;

    public PhoneInfoHolder(final AuthManager manager) {
        this.manager = manager;
        phoneInfo = DeviceUtils.getCarrier(manager.context);
    }
}
