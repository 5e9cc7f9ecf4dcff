// Stand-in for the payment SDK's internals (not served by any registry): result codes. A result
// that cannot be trusted or is missing counts as not paid (6001).
package lib.pay.core.data;

import pay.sdk.core.result.ResultBuilder;

public final class ResultCodes {

    public static final int NOT_PAID = 6001;

    public static String fallbackResult() {
        return ResultBuilder.build(NOT_PAID, "", "");
    }
}
