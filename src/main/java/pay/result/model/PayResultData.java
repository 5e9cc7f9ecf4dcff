/*
 * Holds a payment result's status and memo as plain strings.
 */
package pay.result.model;

public class PayResultData {
    public String memo;
    public String resultStatus;
}
