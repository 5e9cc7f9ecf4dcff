// Stand-in for the China Mobile one-key login SDK's result listener (com.cmic.sso.sdk; not served
// by any registry): the answer JSON carries "resultCode" (103000 = success) and "token".
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int resultCode, JSONObject json);
}
