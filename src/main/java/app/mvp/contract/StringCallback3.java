/*
 * Single-method listener whose only string parameter is named linkUrl.
 */
package app.mvp.contract;

public interface StringCallback3 {
    void onString(String linkUrl);
}
