/*
 * Listener with a single method that receives two strings together.
 */
package app.mvp.contract;

public interface PairCallback {
    void onPair(String a, String b);
}
