/*
 * A lazy singleton that holds the single AuthUiConfig that applyConfigs last chose.
 */
package app.auth.sdk.carrier;

import app.login.carrier.AuthUiConfig;

/**
 * Holds the one-key page's look: the portrait config when given, else the general one, else the
 * landscape one.
 */
public final class VerifySmsViewModel {
    public static volatile VerifySmsViewModel instance;
    public AuthUiConfig uiConfig;

    public static VerifySmsViewModel getInstance() {
        if (instance == null) {
            synchronized (VerifySmsViewModel.class) {
                if (instance == null) {
                    instance = new VerifySmsViewModel();
                }
            }
        }
        return instance;
    }

    public void applyConfigs(AuthUiConfig portrait, AuthUiConfig landscape, AuthUiConfig general) {
        // For example, (null, L, G) keeps G, (null, L, null) keeps L, and three nulls leave
        // uiConfig null, replacing any earlier choice.
        uiConfig = portrait != null ? portrait : general != null ? general : landscape;
    }
}
