/*
 * Single-method listener taking one string; same shape as StringCallback.
 */
package app.mvp.contract;

public interface StringCallback2 {
    void onString(String value);
}
