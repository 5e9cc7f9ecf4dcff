// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its system helpers with: comparing dotted versions and an installed package's version.
package u2161.u182e.u2161.u198f;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * ᣘ compares dot-separated parts as numbers, counting missing parts as 0 and non-digits as 0, so
 * "8.2" against "8.10" gives -1.
 */
public final class u182e {
    private u182e() {
    }

    /** Negative, zero or positive as version a is below, equal to or above b; a missing a is below. */
    public static int ᣘ(String a, String b) {
        if (a == null) {
            return -1;
        }
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** The installed version name of the package, or null when it is not installed. */
    public static String ᱏ(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
