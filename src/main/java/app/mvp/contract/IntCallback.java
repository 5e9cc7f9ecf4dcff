/*
 * Listener taking two separate int values, one through onIndex and one through onInt.
 */
package app.mvp.contract;

public interface IntCallback {
    void onIndex(int chapter);

    void onInt(int page);
}
