// Stand-in for the China Unicom login SDK's result listener (com.unicom.xiaowo.account.shield; not
// served by any registry): the answer is JSON text {resultCode, resultMsg, resultData}.
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String result);
}
