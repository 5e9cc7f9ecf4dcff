// Stand-in for the outside RPC client library (not served by any registry): a client that turns a
// service interface into a callable proxy.
package com.alipay.android.phone.mrpc.core;

public interface w {
    <T> T a(Class<T> service, aa params);
}
