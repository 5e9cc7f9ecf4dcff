/*
 * Carries one payment's result text between threads in a single volatile field.
 */
package pay.result.model;

/**
 * Receives the result text of one payment (see PayResultCallback).
 */
public class PayResultHolder {
    public volatile String payResult;
}
