/*
 * Same single no-argument onReady shape as ReadyCallback, as a separate type.
 */
package app.mvp.contract;

public interface ReadyListener {
    void onReady();
}
