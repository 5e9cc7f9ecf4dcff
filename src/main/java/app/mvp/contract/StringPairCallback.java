/*
 * Listener with two string-pair hooks, one named onSaved and one onFailed.
 */
package app.mvp.contract;

public interface StringPairCallback {
    void onSaved(String s, String d);

    void onFailed(String a, String b);
}
