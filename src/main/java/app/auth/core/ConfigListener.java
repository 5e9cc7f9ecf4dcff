/*
 * Listener that init sets on OneKeyLoginManager; it holds the AuthManager it was built for.
 */
package app.auth.core;

import app.login.carrier.OneKeyLoginManager;

public class ConfigListener implements OneKeyLoginManager.AuthState {
    public final AuthManager manager;

    public ConfigListener(final AuthManager manager) {
        this.manager = manager;
    }
}
