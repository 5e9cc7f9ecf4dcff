/*
 * Listener with one onString method whose parameter is named position.
 */
package app.mvp.contract;

public interface StringCallback6 {
    void onString(String position);
}
