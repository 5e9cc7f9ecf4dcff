// Stand-in for the payment SDK's internals (not served by any registry): builds the payment
// result text, e.g. 6001, "cancelled", "" gives "resultStatus={6001};memo={cancelled};result={}".
package pay.sdk.core.result;

public final class ResultBuilder {

    public static String build(int resultStatus, String memo, String result) {
        return "resultStatus={" + resultStatus + "};memo={" + (memo != null ? memo : "")
                + "};result={" + (result != null ? result : "") + "}";
    }
}
