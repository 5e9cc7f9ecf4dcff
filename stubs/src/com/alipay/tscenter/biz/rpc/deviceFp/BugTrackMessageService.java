// Stand-in for the outside device-fingerprint service API (not served by any registry): the log
// collection call. The answer is JSON text with a boolean "success".
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String content);
}
