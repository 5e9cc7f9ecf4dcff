/*
 * findClass swallows the load failure, so a missing library sets its flag to false instead of
 * breaking class initialisation.
 */
package app.stats.core;

/**
 * Which dialog libraries are on the class path, checked once at class load.
 */
public final class FeatureFlags {

    public static final boolean supportDialog = AppSettings.findClass("android.support.v7.app.AlertDialog") != null;
    public static final boolean compatDialog = AppSettings.findClass("androidx.appcompat.app.AlertDialog") != null;
}
