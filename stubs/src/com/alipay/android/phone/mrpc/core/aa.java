// Stand-in for the outside RPC client library (not served by any registry): the settings a
// service proxy is built with. a(url) sets the gateway the calls are posted to.
package com.alipay.android.phone.mrpc.core;

public class aa {
    public String gatewayUrl;

    public void a(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }
}
