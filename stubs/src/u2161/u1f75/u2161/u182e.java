// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its global context with: the application context the SDK was created with.
package u2161.u1f75.u2161;

import android.content.Context;

/**
 * ᡄ returns null until context is assigned.
 */
public final class u182e {
    public static Context context;

    private u182e() {
    }

    public static Context ᡄ() {
        return context;
    }
}
