// Stand-in for the payment SDK (not served by any registry): the SDK's own result activity; only
// its result listener type is used here.
package com.alipay.sdk.app;

import android.app.Activity;

public class AlipayResultActivity extends Activity {

    public interface u18d8 {
        void a(int resultStatus, String memo, String url);
    }
}
