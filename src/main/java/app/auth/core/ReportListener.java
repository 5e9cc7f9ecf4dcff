/*
 * Listener that init sets on AuthReporter2; it holds the AuthManager for callbacks.
 */
package app.auth.core;

import app.login.carrier.AuthReporter2;

public class ReportListener implements AuthReporter2.Listener {
    public final AuthManager manager;

    public ReportListener(final AuthManager manager) {
        this.manager = manager;
    }
}
