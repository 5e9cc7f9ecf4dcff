/*
 * A lazy, thread-safe singleton whose public fields callers fill in. It holds no logic of its own,
 * and ServiceListener declares no methods.
 */
package app.auth.sdk.carrier;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * What AuthManager.init hands the telecom login: its context, the carrier SDK and the app id.
 */
public final class TelecomLoginManager {
    public interface ServiceListener {
    }

    /**
     * volatile, together with the second null check inside the lock, means two threads can never
     * each build an instance.
     */
    public static volatile TelecomLoginManager instance;
    public ServiceListener listener;
    public Context context;
    public AuthnHelper authnHelper;
    public String appId;

    public static TelecomLoginManager getInstance() {
        if (instance == null) {
            synchronized (TelecomLoginManager.class) {
                if (instance == null) {
                    instance = new TelecomLoginManager();
                }
            }
        }
        return instance;
    }
}
