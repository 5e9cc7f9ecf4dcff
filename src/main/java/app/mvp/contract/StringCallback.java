/*
 * Listener with one method receiving a single string value and returning nothing.
 */
package app.mvp.contract;

public interface StringCallback {
    void onString(String value);
}
