// Stand-in for the QQ open SDK (not served by any registry), under the name ShareDialog.kt calls
// its listener registry with: the listener waiting for each action or request code.
package u2161.u182e.u18d8.u1844;

import java.util.HashMap;
import java.util.Map;

import app.platform.callback.ResultCallback;

public final class u1844 {
    private static final u1844 INSTANCE = new u1844();
    private final Map<Object, ResultCallback> listeners = new HashMap<>();

    public static u1844 ᣘ() {
        return INSTANCE;
    }

    /** Registers the listener for the action and answers the one it replaces. */
    public ResultCallback ᱏ(String action, ResultCallback listener) {
        return listeners.put(action, listener);
    }

    public ResultCallback ᡄ(int requestCode, ResultCallback listener) {
        return listeners.put(requestCode, listener);
    }
}
