/*
 * Listener taking one string alone, or two strings together in onPair.
 */
package app.mvp.contract;

public interface StringPairCallback2 {
    void onString(String discountStatic);

    void onPair(String coupons, String type);
}
