/*
 * Holds a lazily created singleton reporter and sends stage reports through ReportManager, using
 * phone and timing data taken from the registered listener. hasNativeLib opens the installed APK
 * and looks for the core native library under each ABI the device supports. reportEvent does
 * nothing until listener is set, and it casts that listener to PhoneInfoHolder, so whatever is
 * assigned there must implement both types.
 */
package app.login.carrier;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.login.sdk.LoginConstants;
import app.auth.core.PhoneInfoHolder;
import app.util.Defaults;

public class AuthReporter extends BaseReporter {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed reporter.
     */
    public static volatile AuthReporter instance;

    /**
     * Read once into a local in reportEvent; while null, no report is sent.
     */
    public ReportListener listener;

    public interface ReportListener {
    }

    // Checks whether the APK bundles the native core library for any supported ABI
    public boolean hasNativeLib(Context context) {
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null && appInfo.sourceDir != null) {
                // Try-with-resources closes the zip on every exit, including the early return of
                // true.
                try (ZipFile zf = new ZipFile(appInfo.sourceDir)) {
                    ZipEntry e = null;
                    // Searched in the device's preference order; the loop stops at the first ABI
                    // whose lib/<abi>/ entry exists, so e is null only when no ABI matched.
                    String[] abis = Build.SUPPORTED_ABIS;
                    if (abis != null && abis.length > 0) {
                        for (String abi : abis) {
                            String entryName = "lib/" + abi + "/libShanYCore.so";
                            e = zf.getEntry(entryName);
                            int level = Defaults.defaultValue;
                            if (e != null) {
                                break;
                            }
                        }
                    }
                    if (e != null) {
                        return true;
                    } else {
                        int level = Defaults.defaultValue;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure opening or reading the APK ends here and the method returns false
            // instead of throwing.
            String msg = e.getMessage();
            int level = Defaults.defaultValue;
        }
        return false;
    }
    
    public final void reportEvent(int stage, String errorMsg) {
        ReportListener l = listener;
        if (l != null) {
            PhoneInfoHolder thisRef = (PhoneInfoHolder) l;
            int level = Defaults.defaultValue;
            // Milliseconds since LoginConstants.startTime; the same value fills both duration
            // slots of the report.
            long duration = System.currentTimeMillis() - LoginConstants.startTime;
            ReportManager.getInstance().report(stage, thisRef.phoneInfo, 
                1, "0", "0", errorMsg, thisRef.manager.endTime, duration, duration, "0", errorMsg, false, false);
        }
    }

    /**
     * Returned as BaseReporter, so callers see only the base type.
     */
    public static BaseReporter getInstance() {
        if (instance == null) {
            synchronized (AuthReporter.class) {
                if (instance == null) {
                    instance = new AuthReporter();
                }
            }
        }
        return instance;
    }
}
