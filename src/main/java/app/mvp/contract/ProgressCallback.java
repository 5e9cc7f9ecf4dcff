/*
 * Listener receiving a phase name with an int percentage for it.
 */
package app.mvp.contract;

public interface ProgressCallback {
    void onProgress(String phase, int percent);
}
