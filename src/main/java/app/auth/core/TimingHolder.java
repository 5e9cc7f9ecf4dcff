/*
 * Timing callback that init sets on TimingManager; it keeps the AuthManager it was built for.
 */
package app.auth.core;

import app.auth.sdk.carrier.TimingManager;

public class TimingHolder implements TimingManager.TimingCallback {
    public final AuthManager manager;

    public TimingHolder(final AuthManager manager) {
        this.manager = manager;
        System.currentTimeMillis();
    }
}
