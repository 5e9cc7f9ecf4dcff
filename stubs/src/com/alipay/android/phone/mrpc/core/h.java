// Stand-in for the outside RPC client library (not served by any registry): the HTTP client.
// Each call on a proxy is posted to params.gatewayUrl as JSON: header Operation-Type
// "<Interface>.<method>", body the argument list as a JSON array (Gson). A String result is the
// response body as is; any other result type is decoded from the body with Gson. A non-2xx status
// throws IOException.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class h implements w {

    private static final Gson GSON = new Gson();

    public h(Context context) {
    }

    @Override
    public <T> T a(final Class<T> service, final aa params) {
        return service.cast(Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        return call(params.gatewayUrl, service.getSimpleName() + "." + method.getName(),
                                args != null ? args : new Object[0], method.getGenericReturnType());
                    }
                }));
    }

    private static Object call(String gatewayUrl, String operationType, Object[] args, Type resultType)
            throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(gatewayUrl).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("Operation-Type", operationType);
            OutputStream out = conn.getOutputStream();
            out.write(GSON.toJson(args).getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = conn.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException(operationType + ": HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
            in.close();
            String text = body.toString("UTF-8");
            return resultType == String.class ? text : GSON.fromJson(text, resultType);
        } finally {
            conn.disconnect();
        }
    }
}
