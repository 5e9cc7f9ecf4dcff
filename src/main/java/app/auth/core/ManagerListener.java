/*
 * Listener that init sets on TelecomLoginManager; it holds the AuthManager so the service can
 * reach it.
 */
package app.auth.core;

import app.auth.sdk.carrier.TelecomLoginManager;

public class ManagerListener implements TelecomLoginManager.ServiceListener {
    public final AuthManager manager;

    public ManagerListener(final AuthManager manager) {
        this.manager = manager;
    }
}
