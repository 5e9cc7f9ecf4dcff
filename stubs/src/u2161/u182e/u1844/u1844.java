// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its file-provider lookup with: the app's own provider, when the manifest declares one.
package u2161.u182e.u1844;

import android.content.Context;

public final class u1844 {
    private u1844() {
    }

    public static String ᡄ(String appId) {
        Context context = u2161.u1f75.u2161.u182e.ᡄ();
        String authority = context.getPackageName() + ".fileprovider";
        return context.getPackageManager().resolveContentProvider(authority, 0) != null ? authority : null;
    }
}
