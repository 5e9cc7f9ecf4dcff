/*
 * Holds the splash ad constants in a single instance; the private constructor stops any other
 * instance from being made.
 */
package app.main.core.state;

/**
 * Splash ad settings: prefsName names the preferences file and key that count launches, and
 * defaultSceneId is the splash scene of the very first launch.
 */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public static final String prefsName = "launchCount";
    /**
     * A long literal, because the value does not fit in an int.
     */
    public static final long defaultSceneId = 7411000308L;

    private AdConfig() {
    }
}
